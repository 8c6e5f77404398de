/*
 * Configuration service for the JavaScript bridge: getName gives "configurationService" and
 * getInitJson gives null. Injection builds the single instance through a package-private
 * constructor.
 */
package fr.welleza.conforama.jsapi;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONObject;

/**
 * JavaScript API service for configuration; it has no state of its own to initialize the API with.
 */
@Singleton
public class ConfigurationApi extends JsApiService
{
  @Inject
  ConfigurationApi()
  {
  }

  @Override
  public String getName()
  {
    return "configurationService";
  }

  @Override
  protected JSONObject getInitJson()
  {
    return null;
  }
}
