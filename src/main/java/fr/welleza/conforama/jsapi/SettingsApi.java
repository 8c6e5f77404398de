/*
 * Settings service for the JavaScript bridge: getName gives "settingsService" and getInitJson
 * gives null. Injection builds the single instance through a package-private constructor.
 */
package fr.welleza.conforama.jsapi;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONObject;

/**
 * JavaScript API service for settings; it has no state of its own to initialize the API with.
 */
@Singleton
public class SettingsApi extends JsApiService
{
  @Inject
  SettingsApi()
  {
  }

  @Override
  public String getName()
  {
    return "settingsService";
  }

  @Override
  protected JSONObject getInitJson()
  {
    return null;
  }
}
