/*
 * Wraps a handler on the main looper to run work on the UI thread at once or later, and builds
 * thread factories that number their threads.
 */
package fr.welleza.conforama.utils.concurrent;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Runs work on the UI thread and names background threads.
 */
@Singleton
public class ThreadUtils
{
    private final Handler _uiHandler = new Handler(Looper.getMainLooper());

    @Inject
    public ThreadUtils()
    {
    }

    public boolean isMainThread()
    {
        // A thread with no looper gets null here, so it reports false.
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /**
     * Runs the runnable at once when called on the UI thread, else posts it there.
     */
    public void runOnUiThread(Runnable runnable)
    {
        if (isMainThread())
        {
            // Runs before this method returns, on the caller's stack.
            runnable.run();
        }
        else
        {
            _uiHandler.post(runnable);
        }
    }

    /**
     * @param replace true to drop the earlier posts of the same runnable that have not run yet
     */
    public void postOnUiThread(Runnable runnable, int delayMs, boolean replace)
    {
        if (replace)
        {
            // Removes by runnable identity, so only pending posts of this same instance are
            // dropped.
            _uiHandler.removeCallbacks(runnable);
        }
        _uiHandler.postDelayed(runnable, delayMs);
    }

    /**
     * @return a factory whose threads are named name-1, name-2, ...
     */
    public static ThreadFactory getNamedThreadFactory(final String name)
    {
        // One counter per factory, starting at 1: getNamedThreadFactory("io") names threads io-1,
        // io-2, and so on.
        final AtomicInteger count = new AtomicInteger();
        return new ThreadFactory()
        {
            @Override
            public Thread newThread(Runnable runnable)
            {
                return new Thread(runnable, name + "-" + count.incrementAndGet());
            }
        };
    }
}
