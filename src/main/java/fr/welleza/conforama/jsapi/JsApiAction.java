/*
 * Parses one action object from the JavaScript side into its kind and the name of its destination
 * service. Both are read in the constructor, so a built action always has both.
 */
package fr.welleza.conforama.jsapi;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An action sent by the JavaScript API: what to do, and the service it is for.
 */
public class JsApiAction
{
  /**
   * The action's kind, such as "add" or "call".
   */
  public final String action;
  /**
   * The name of the service the action is for.
   */
  private final String _destination;

  /**
   * @param json A JSONObject with the action's "destination" and "action".
   * @throws JSONException Thrown when either is missing.
   */
  public JsApiAction(JSONObject json) throws JSONException
  {
    // The action is read first, so a missing action throws before the destination is checked.
    action = json.getString("action");
    _destination = json.getString("destination");
  }

  public String getDestination()
  {
    return _destination;
  }
}
