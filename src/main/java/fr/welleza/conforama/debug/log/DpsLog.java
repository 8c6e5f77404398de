/*
 * Wraps android.util.Log so every message is tagged with its category name and formatted in the US
 * locale; toast also shows the message on screen.
 */
package fr.welleza.conforama.debug.log;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import fr.welleza.conforama.MainApplication;

import java.util.Locale;

/**
 * Logging for the whole application: each line is tagged with its category.
 */
public final class DpsLog
{
    private DpsLog()
    {
    }

    public static void v(DpsLogCategory category, String format, Object... args)
    {
        // Locale.US keeps numbers the same on every device: %.1f of 3.5 prints 3.5, not 3,5.
        Log.v(category.name(), String.format(Locale.US, format, args));
    }

    public static void d(DpsLogCategory category, String format, Object... args)
    {
        Log.d(category.name(), String.format(Locale.US, format, args));
    }

    public static void w(DpsLogCategory category, String format, Object... args)
    {
        Log.w(category.name(), String.format(Locale.US, format, args));
    }

    public static void e(DpsLogCategory category, String format, Object... args)
    {
        Log.e(category.name(), String.format(Locale.US, format, args));
    }

    public static void e(DpsLogCategory category, Throwable throwable)
    {
        // String.valueOf turns a null message into the text null; the stack trace is still logged.
        Log.e(category.name(), String.valueOf(throwable.getMessage()), throwable);
    }

    /**
     * Logs the message and shows it to the user in a Toast, on the UI thread.
     */
    public static void toast(final DpsLogCategory category, final String message)
    {
        Log.i(category.name(), message);
        // Posting to the main looper lets callers on any thread toast, since a Toast is shown from
        // the UI thread.
        new Handler(Looper.getMainLooper()).post(new Runnable()
        {
            @Override
            public void run()
            {
                Toast.makeText(MainApplication.getAppContext(), message, Toast.LENGTH_LONG).show();
            }
        });
    }
}
