/*
 * Wraps an Android GestureDetector around the injected listener; onTouchEvent feeds it each event
 * and returns whether the detector consumed it, which is also what fires the listener's tap
 * callbacks.
 */
package fr.welleza.conforama.folioview.gesture;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

import javax.inject.Inject;

/**
 * Detects gestures in the touch events that reach the folio activity.
 */
public class FolioViewGestureDetector
{
    private final GestureDetector _gestureDetector;

    @Inject
    public FolioViewGestureDetector(Context context, FolioViewGestureListener listener)
    {
        _gestureDetector = new GestureDetector(context, listener);
    }

    public boolean onTouchEvent(MotionEvent event)
    {
        return _gestureDetector.onTouchEvent(event);
    }
}
