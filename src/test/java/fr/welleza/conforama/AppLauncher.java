/*
 * Builds the library activity, feeds its web page's JavaScript mediator the two JSON events a
 * loaded page would send, and prints the page's last URL. It then opens the folio activity on a
 * folder from the folio system property, polls the main looper until it settles or finishes, and
 * prints either its action bar title or the view tree with visibility, list items and content
 * ready states.
 */
package fr.welleza.conforama;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;

import fr.welleza.conforama.content.IContent;
import fr.welleza.conforama.folioview.FolioActivity;
import fr.welleza.conforama.jsapi.JsApiMediator;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app under Robolectric, its host here, and prints what each screen shows:
 * mvn test -Dtest=AppLauncher [-Dfolio=DIR]. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher
{
    @Test
    public void run() throws Exception
    {
        /* The library screen: its page, and what the page gets over the bridge */
        LibraryActivity library = Robolectric.buildActivity(LibraryActivity.class).setup().get();
        // The page is taken to be the first child of the content frame.
        WebView page = (WebView) ((ViewGroup) library.findViewById(android.R.id.content)).getChildAt(0);
        // Robolectric's WebView shadow returns the object registered under the name "mediator".
        JsApiMediator mediator = (JsApiMediator) shadowOf(page).getJavascriptInterface("mediator");
        // Sent in this order: the bridge first, then the library API ready at version 1.1.
        mediator.out("{\"event\":{\"type\":\"BridgeInitialized\",\"bridgeLocation\":\"bridge\"}}");
        mediator.out("{\"event\":{\"type\":\"LibraryAPIReady\",\"version\":\"1.1\",\"id\":\"library\"}}");
        // Runs the tasks these messages posted to the main thread before the URL is read.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Library screen: library.html, which lists the folio titles of: " + shadowOf(page).getLastLoadedUrl());

        /* The folio screen */
        String folio = System.getProperty("folio", new File("src/test/resources/folio").getAbsolutePath());
        Intent intent = new Intent(library, FolioActivity.class).putExtra("folio_dir", folio);
        FolioActivity activity = Robolectric.buildActivity(FolioActivity.class, intent).setup().get();
        // At most 100 rounds of 20 ms, about two seconds, leaving early once the activity
        // finishes.
        for (int i = 0; i < 100 && !activity.isFinishing(); i++)
        {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        System.out.println("Folio screen (" + folio + "): " + (activity.isFinishing() ? "finished" : activity.getActionBar().getTitle()));
        if (!activity.isFinishing())
        {
            print(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0), "  ");
        }
    }

    private static void print(View view, String indent)
    {
        String text = "";
        if (view instanceof ListView)
        {
            for (int i = 0; i < ((ListView) view).getAdapter().getCount(); i++)
            {
                text += " [" + ((ListView) view).getAdapter().getItem(i) + "]";
            }
        }
        else if (view instanceof IContent)
        {
            text = " " + ((IContent) view).getLifecycleDelegate().getReadyState();
        }
        System.out.println(indent + view.getClass().getSimpleName() + (view.isShown() ? " shown" : " hidden") + text);
        // Lists are skipped here since their items were printed above.
        if (view instanceof ViewGroup && !(view instanceof ListView))
        {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
            {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
