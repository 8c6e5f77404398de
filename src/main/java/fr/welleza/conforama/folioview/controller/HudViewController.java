/*
 * Shows and hides the activity's action bar and keeps the window's fullscreen flag in step: the
 * flag is cleared while the bar shows and set while it is hidden. The constructor puts the folio's
 * title on the bar and enables its up button. startHudTimer posts a runnable that calls hideHud
 * after HUD_TIMEOUT_MS.
 */
package fr.welleza.conforama.folioview.controller;

import android.app.ActionBar;
import android.app.Activity;
import android.view.WindowManager;

import fr.welleza.conforama.model.Folio;
import fr.welleza.conforama.utils.concurrent.ThreadUtils;

/**
 * The HUD: the action bar over the folio. While it is hidden the activity is fullscreen.
 */
public class HudViewController
{
    /**
     * Delay in milliseconds before startHudTimer hides the bar; 3000 ms is three seconds.
     */
    private static final int HUD_TIMEOUT_MS = 3000;

    private final Activity _activity;
    private final ThreadUtils _threadUtils;
    /**
     * One runnable instance is reused, so every timer posts the same object.
     */
    private final Runnable _hideHudRunnable = new Runnable()
    {
        @Override
        public void run()
        {
            hideHud();
        }
    };

    public HudViewController(Activity activity, Folio folio, ThreadUtils threadUtils)
    {
        _activity = activity;
        _threadUtils = threadUtils;
        ActionBar actionBar = activity.getActionBar();
        actionBar.setTitle(folio.getTitle());
        actionBar.setDisplayHomeAsUpEnabled(true);
    }

    public void showHud()
    {
        _activity.getActionBar().show();
        _activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public void hideHud()
    {
        _activity.getActionBar().hide();
        _activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public boolean hudIsVisible()
    {
        return _activity.getActionBar().isShowing();
    }

    /**
     * Hides the HUD after a few seconds.
     */
    public void startHudTimer()
    {
        _threadUtils.postOnUiThread(_hideHudRunnable, HUD_TIMEOUT_MS, true);
    }
}
