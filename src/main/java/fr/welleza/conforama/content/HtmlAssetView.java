/*
 * Loads one HTML asset into a WebView and reports READY when the page finishes loading. JavaScript
 * and the reading API bridge are turned on only when the caller passes trustedContent.
 */
package fr.welleza.conforama.content;

import android.annotation.SuppressLint;
import android.content.Context;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import fr.welleza.conforama.content.delegates.ContentLifecycleDelegate;
import fr.welleza.conforama.content.delegates.IContentLifecycle;
import fr.welleza.conforama.foliomodel.HtmlAsset;
import fr.welleza.conforama.jsapi.ReadingApiMediator;
import fr.welleza.conforama.signal.SignalFactory;

/**
 * Shows an HTML asset, at its anchor when there is one; ready when the page has loaded. Trusted
 * content gets the reading API.
 */
public class HtmlAssetView extends WebView implements IContent
{
    private final ContentLifecycleDelegate _lifecycleDelegate;

    @SuppressLint({ "SetJavaScriptEnabled", "AddJavascriptInterface" })
    public HtmlAssetView(Context context, HtmlAsset asset, LoadPriority.ContentType contentType, String anchor,
                         boolean trustedContent, SignalFactory signalFactory)
    {
        super(context);
        _lifecycleDelegate = new ContentLifecycleDelegate(this, signalFactory);
        if (trustedContent)
        {
            getSettings().setJavaScriptEnabled(true);
            // Exposed to the page's scripts as a global object named mediator.
            addJavascriptInterface(new ReadingApiMediator(this), "mediator");
        }
        setWebViewClient(new WebViewClient()
        {
            @Override
            public void onPageFinished(WebView view, String url)
            {
                // onPageFinished can fire more than once, but the delegate dispatches only when
                // the state changes, so handlers hear of READY once.
                _lifecycleDelegate.setReadyState(IContentLifecycle.ReadyState.READY);
            }
        });
        // For example, with anchor intro the URL becomes the asset URI followed by #intro; a null
        // anchor loads the plain URI.
        loadUrl(anchor == null ? asset.uri.toString() : asset.uri + "#" + anchor);
    }

    @Override
    public IContentLifecycle getLifecycleDelegate()
    {
        return _lifecycleDelegate;
    }
}
