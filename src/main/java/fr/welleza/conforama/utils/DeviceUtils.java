/*
 * Maps the configuration's orientation to the app's two-value enum and turns a folio's supported
 * orientations into a requested screen orientation for an activity.
 */
package fr.welleza.conforama.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;

import fr.welleza.conforama.foliomodel.SupportedOrientations;
import fr.welleza.conforama.model.Orientation;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Reads and requests the device orientation.
 */
@Singleton
public class DeviceUtils
{
    private final Context _context;

    @Inject
    public DeviceUtils(Context context)
    {
        _context = context;
    }

    public Orientation getCurrentOrientation()
    {
        int orientation = _context.getResources().getConfiguration().orientation;
        // Anything other than landscape, including undefined or square, counts as portrait.
        return orientation == Configuration.ORIENTATION_LANDSCAPE ? Orientation.LANDSCAPE : Orientation.PORTRAIT;
    }

    /**
     * Locks the activity to the supported orientation, or unlocks it for BOTH.
     *
     * @param useSensor true to allow both directions of the locked orientation
     */
    public void setRequestedOrientation(Activity activity, SupportedOrientations orientations, boolean useSensor)
    {
        // Kept for BOTH or any other value, including null, letting the system choose.
        int requested = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
        if (orientations == SupportedOrientations.PORTRAIT_ONLY)
        {
            // PORTRAIT_ONLY with useSensor true gives SENSOR_PORTRAIT; with false, the fixed
            // PORTRAIT value.
            requested = useSensor ? ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        }
        else if (orientations == SupportedOrientations.LANDSCAPE_ONLY)
        {
            requested = useSensor ? ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        }
        activity.setRequestedOrientation(requested);
    }
}
