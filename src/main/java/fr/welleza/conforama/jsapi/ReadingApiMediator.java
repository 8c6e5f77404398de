/*
 * Mediator for a web view that shows reading content. The constructor puts the ReadingApi field
 * into the inherited services map under the API's own name. The event type names are
 * "ReadingAPIReady" and "ReadingAPIActions".
 */
package fr.welleza.conforama.jsapi;

import android.webkit.WebView;

import javax.inject.Inject;

/**
 * JsApiMediator extension for reading content, carrying the ReadingApi.
 */
public class ReadingApiMediator extends JsApiMediator
{
  /**
   * An injected reference to the ReadingApi singleton.
   */
  @Inject
  ReadingApi _readingApi;

  /**
   * Default constructor.
   *
   * @param associatedWebView A reference to the WebView on which the current ReadingAPI is loaded.
   */
  public ReadingApiMediator(WebView associatedWebView)
  {
    /* Call the super constructor. */
    super(associatedWebView);
    /* Add the ReadingApi to the list of services. */
    _services.put(_readingApi.getName(), _readingApi);
  }

  @Override
  protected String getJsApiReadyEventType()
  {
    return "ReadingAPIReady";
  }

  @Override
  protected String getJsApiActionsEventType()
  {
    return "ReadingAPIActions";
  }
}
