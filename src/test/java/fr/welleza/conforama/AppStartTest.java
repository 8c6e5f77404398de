/*
 * Starts the library activity under Robolectric and checks that its first content view loads the
 * bundled library page, has a library mediator bound as "mediator", and that the app reports this
 * activity as current.
 */
package fr.welleza.conforama;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;

import fr.welleza.conforama.jsapi.LibraryApiMediator;
import fr.welleza.conforama.library.HtmlLibraryView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The launcher shows the library page with the library mediator attached.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest
{
    @Test
    public void launcherShowsLibraryPage()
    {
        // setup runs create, start and resume, so the activity is current by the end.
        LibraryActivity activity = Robolectric.buildActivity(LibraryActivity.class).setup().get();
        // The cast fails the test if the first child is not an HtmlLibraryView.
        HtmlLibraryView view = (HtmlLibraryView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("file:///android_asset/library.html", shadowOf(view).getLastLoadedUrl());
        assertTrue(shadowOf(view).getJavascriptInterface("mediator") instanceof LibraryApiMediator);
        assertEquals(activity, MainApplication.getCurrentActivity());
    }

}
