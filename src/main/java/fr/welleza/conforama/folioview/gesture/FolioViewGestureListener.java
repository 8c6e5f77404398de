/*
 * Singleton listener that forwards confirmed single taps and double taps to a listener set later,
 * but only while a root view, also set later, is shown. Both setters must be called before any tap
 * passes through.
 */
package fr.welleza.conforama.folioview.gesture;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Passes the taps that no view took on to the unhandled tap listener, while the root view is shown.
 */
@Singleton
public class FolioViewGestureListener extends GestureDetector.SimpleOnGestureListener
{
    private View _root = null;
    private GestureDetector.OnDoubleTapListener _unhandledListener = null;

    @Inject
    public FolioViewGestureListener()
    {
    }

    public void setRoot(View root)
    {
        _root = root;
    }

    public void setUnhandledOnDoubleTapListener(GestureDetector.OnDoubleTapListener listener)
    {
        _unhandledListener = listener;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent event)
    {
        return isListening() && _unhandledListener.onSingleTapConfirmed(event);
    }

    @Override
    public boolean onDoubleTap(MotionEvent event)
    {
        return isListening() && _unhandledListener.onDoubleTap(event);
    }

    private boolean isListening()
    {
        // isShown is false when the root or any of its ancestors is not visible; in that case, or
        // with either field unset, taps return false and the event stays unclaimed.
        return _root != null && _root.isShown() && _unhandledListener != null;
    }
}
