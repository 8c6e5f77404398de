/*
 * Runs the base DpsActivity setup first, then makes a new HtmlLibraryView, bound to this activity,
 * the whole content view.
 */
package fr.welleza.conforama;

import android.os.Bundle;

import fr.welleza.conforama.library.HtmlLibraryView;
import fr.welleza.conforama.utils.DpsActivity;

/**
 * The launcher activity: shows the HTML library.
 */
public class LibraryActivity extends DpsActivity
{
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(new HtmlLibraryView(this));
    }
}
