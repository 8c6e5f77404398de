/*
 * Transaction service for the JavaScript bridge: getName gives "transactionService" and
 * getInitJson gives null. Injection builds the single instance through a package-private
 * constructor.
 */
package fr.welleza.conforama.jsapi;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONObject;

/**
 * JavaScript API service for transaction; it has no state of its own to initialize the API with.
 */
@Singleton
public class TransactionApi extends JsApiService
{
  @Inject
  TransactionApi()
  {
  }

  @Override
  public String getName()
  {
    return "transactionService";
  }

  @Override
  protected JSONObject getInitJson()
  {
    return null;
  }
}
