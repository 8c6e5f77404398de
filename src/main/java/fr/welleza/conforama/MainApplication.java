/*
 * Builds the dependency graph once when the process starts, and exposes the application, its graph
 * and the resumed activity through static accessors. Those accessors only work after onCreate has
 * run.
 */
package fr.welleza.conforama;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import dagger.ObjectGraph;

import fr.welleza.conforama.utils.ActivityLifecycleService;

/**
 * The application: builds the Dagger graph and keeps track of the current activity.
 */
public class MainApplication extends Application
{
    private static MainApplication _application;

    private ObjectGraph _applicationGraph;

    private ActivityLifecycleService _activityLifecycleService;

    public static MainApplication getApplication()
    {
        return _application;
    }

    public static Context getAppContext()
    {
        return _application;
    }

    /**
     * @return the resumed activity, or null when none is
     */
    public static Activity getCurrentActivity()
    {
        // Requires onCreate to have run, since both the static instance and the lifecycle service
        // are set there.
        return _application._activityLifecycleService.getCurrentActivity();
    }

    public ObjectGraph getApplicationGraph()
    {
        return _applicationGraph;
    }

    @Override
    public void onCreate()
    {
        super.onCreate();
        // Set before the graph is built so getApplication and getAppContext return this instance
        // from here on.
        _application = this;
        /* Build the graph, then follow the activities */
        _applicationGraph = ObjectGraph.create(new ApplicationModule(this));
        _activityLifecycleService = _applicationGraph.get(ActivityLifecycleService.class);
        // Registered after the graph lookup so the service receives the lifecycle callbacks of
        // every activity created from now on.
        registerActivityLifecycleCallbacks(_activityLifecycleService);
    }
}
