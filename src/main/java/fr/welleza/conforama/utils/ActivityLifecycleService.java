/*
 * Tracks the resumed activity from platform lifecycle callbacks: resume records it and pause
 * clears it, while the other callbacks do nothing. It hears these only once registered with the
 * application.
 */
package fr.welleza.conforama.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Keeps the activity that is currently resumed.
 */
@Singleton
public class ActivityLifecycleService implements Application.ActivityLifecycleCallbacks
{
    private Activity _currentActivity = null;

    @Inject
    public ActivityLifecycleService()
    {
    }

    public Activity getCurrentActivity()
    {
        return _currentActivity;
    }

    @Override
    public void onActivityResumed(Activity activity)
    {
        _currentActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity)
    {
        // Compared first so a late pause of an older activity cannot clear one resumed since;
        // between a pause and the next resume getCurrentActivity returns null.
        if (_currentActivity == activity)
        {
            _currentActivity = null;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState)
    {
    }

    @Override
    public void onActivityStarted(Activity activity)
    {
    }

    @Override
    public void onActivityStopped(Activity activity)
    {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState)
    {
    }

    @Override
    public void onActivityDestroyed(Activity activity)
    {
    }
}
