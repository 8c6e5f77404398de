/*
 * Dialog service for the JavaScript bridge: getName gives "dialogService" and getInitJson gives
 * null. Injection builds the single instance through a package-private constructor.
 */
package fr.welleza.conforama.jsapi;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONObject;

/**
 * JavaScript API service for dialog; it has no state of its own to initialize the API with.
 */
@Singleton
public class DialogApi extends JsApiService
{
  @Inject
  DialogApi()
  {
  }

  @Override
  public String getName()
  {
    return "dialogService";
  }

  @Override
  protected JSONObject getInitJson()
  {
    return null;
  }
}
