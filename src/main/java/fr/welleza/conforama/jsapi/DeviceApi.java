/*
 * Device service for the JavaScript bridge: getName gives "deviceService" and getInitJson gives
 * null. Injection builds the single instance through a package-private constructor.
 */
package fr.welleza.conforama.jsapi;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONObject;

/**
 * JavaScript API service for device; it has no state of its own to initialize the API with.
 */
@Singleton
public class DeviceApi extends JsApiService
{
  @Inject
  DeviceApi()
  {
  }

  @Override
  public String getName()
  {
    return "deviceService";
  }

  @Override
  protected JSONObject getInitJson()
  {
    return null;
  }
}
