/*
 * Authentication service for the JavaScript bridge: getName gives "authenticationService" and
 * getInitJson gives null. Injection builds the single instance through a package-private
 * constructor.
 */
package fr.welleza.conforama.jsapi;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONObject;

/**
 * JavaScript API service for authentication; it has no state of its own to initialize the API with.
 */
@Singleton
public class AuthenticationApi extends JsApiService
{
  @Inject
  AuthenticationApi()
  {
  }

  @Override
  public String getName()
  {
    return "authenticationService";
  }

  @Override
  protected JSONObject getInitJson()
  {
    return null;
  }
}
