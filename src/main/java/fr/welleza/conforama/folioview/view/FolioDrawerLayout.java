/*
 * A DrawerLayout that claims a touch only while its left drawer is at least partly visible, so
 * with the drawer closed, touches go unclaimed and fall back to the activity.
 */
package fr.welleza.conforama.folioview.view;

import android.content.Context;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.MotionEvent;

/**
 * The folio's content view, with the table of contents as its left drawer.
 */
public class FolioDrawerLayout extends DrawerLayout
{
    public FolioDrawerLayout(Context context)
    {
        super(context);
    }

    /**
     * Keeps only the touches it needs while the drawer shows; the others go on to the activity.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        return super.onTouchEvent(event) && isDrawerVisible(Gravity.LEFT);
    }
}
