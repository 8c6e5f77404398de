/*
 * A web view for the bundled library page. It enables JavaScript and exposes a LibraryApiMediator
 * as "mediator" before loading the page, so the page's scripts can reach that object once the page
 * loads.
 */
package fr.welleza.conforama.library;

import android.annotation.SuppressLint;
import android.content.Context;
import android.webkit.WebView;

import fr.welleza.conforama.jsapi.LibraryApiMediator;

/**
 * The HTML library page, talking to the library API through its mediator.
 */
public class HtmlLibraryView extends WebView
{
    @SuppressLint({ "SetJavaScriptEnabled", "AddJavascriptInterface" })
    public HtmlLibraryView(Context context)
    {
        super(context);
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new LibraryApiMediator(this), "mediator");
        loadUrl("file:///android_asset/library.html");
    }
}
