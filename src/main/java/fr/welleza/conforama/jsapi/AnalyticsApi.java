/*
 * Analytics service for the JavaScript bridge: getName gives "analyticsService" and getInitJson
 * gives null. Injection builds the single instance through a package-private constructor.
 */
package fr.welleza.conforama.jsapi;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONObject;

/**
 * JavaScript API service for analytics; it has no state of its own to initialize the API with.
 */
@Singleton
public class AnalyticsApi extends JsApiService
{
  @Inject
  AnalyticsApi()
  {
  }

  @Override
  public String getName()
  {
    return "analyticsService";
  }

  @Override
  protected JSONObject getInitJson()
  {
    return null;
  }
}
