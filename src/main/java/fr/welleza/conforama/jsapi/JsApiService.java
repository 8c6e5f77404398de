/*
 * Base class for a named Java-side service exposed to a JavaScript API. A mediator calls activate
 * to register itself and get the initial JSON; processAction dispatches incoming add and call
 * actions to handlers that do nothing by default; sendUpdate sends updates out to every mediator
 * that has activated the service. Activation is shared: the first mediator triggers onActivate,
 * and later ones only receive getInitJson. Since _mediators is a set, a mediator that activates
 * twice is recorded once.
 */
package fr.welleza.conforama.jsapi;

import com.google.common.base.Strings;

import fr.welleza.conforama.debug.log.DpsLog;
import fr.welleza.conforama.debug.log.DpsLogCategory;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import org.json.JSONObject;

/**
 * A basic JavaScript API service.
 */
public abstract class JsApiService
{
  /**
   * A flag which identifies when at least one participant is connected.
   */
  protected boolean _active = false;
  /**
   * A set of mediators which handles the communication with the JavaScript API.
   */
  protected Set<JsApiMediator> _mediators = new CopyOnWriteArraySet<JsApiMediator>();

  /**
   * An abstract getter which return the name by which the current service is identified in the JavaScript API.
   *
   * @return A string containing the name of the current service.
   */
  public abstract String getName();

  /**
   * This getter returns the JSON value used to initialize the service.
   *
   * @return A JSONObject containing the init value for the current service.
   */
  protected abstract JSONObject getInitJson();

  /**
   * Performs any activation operations for the current service, for example subclasses might start signal or state
   * listeners.
   *
   * @return A JSONObject which contains the initializing JSON values for the service.
   */
  public JSONObject onActivate()
  {
    // LibraryApi and ReadingApi end their overrides by returning this, after registering their
    // listeners.
    return getInitJson();
  }

  /**
   * Activates the current service.
   *
   * @param mediator A JsApiMediator instance to which the service is linked.
   * @return If the service isn't yet activated, returns the result of onActivate. If the service is already activated,
   * return an initializing JSONObject.
   */
  public JSONObject activate(JsApiMediator mediator)
  {
    /* Keep track of the mediator. */
    _mediators.add(mediator);
    /* If the current service is already activated, return the initializing JSON.*/
    if (_active)
      return getInitJson();
    else
    {
      /* Activate the current service. */
      _active = true;
      /* Return the result of service activation. */
      return onActivate();
    }
  }

  /**
   * Processes an action received from the JavaScript API using the action specific handler.
   *
   * @param action The JsApiAction to be processed.
   */
  public void processAction(JsApiAction action)
  {
    // Matches the action name exactly and case-sensitively; anything other than add or call is
    // only logged as a warning.
    if (action.action.equals("add"))
      add(action);
    else if (action.action.equals("call"))
      call(action);
    else
      DpsLog.w(DpsLogCategory.JS_BRIDGE, "Unknown JS action: %s", action.action);
  }

  /**
   * This method starts / updates the managed java objects based on the add action.
   *
   * @param action The JsApiAction object to process.
   */
  protected void add(JsApiAction action)
  {
  }

  /**
   * This method executes the java methods based on the call action.
   *
   * @param action The JsApiAction object to process.
   */
  protected void call(JsApiAction action)
  {
  }

  /**
   * This method sends a global update to the JavaScript API, for example when the managed java object triggers an
   * update signal.
   *
   * @param json A JSONObject containing the update values.
   */
  protected void sendUpdate(JSONObject json)
  {
    // A null sub-path makes the update target the service root, whose path is just getName().
    sendUpdate(json, null);
  }

  /**
   * This method sends a specific update to the JavaScript API, for example when the managed java object triggers an
   * update signal specific to a given sub object.
   *
   * @param json       A JSONObject containing the update values.
   * @param updatePath A string containing the specific sub objects which are being updated.
   */
  protected void sendUpdate(JSONObject json, String updatePath)
  {
    // Updates are dropped until some mediator has activated the service, and _active is never
    // cleared here. The loop below walks a copy-on-write snapshot, so a mediator added during the
    // loop misses this update but causes no concurrent modification error.
    if (_active)
    {
      /* Build the full update path. */
      String path = getName();
      // Example: name libraryService with updatePath folioMap gives libraryService.folioMap; a
      // null or empty updatePath leaves the path as the name alone.
      if (!Strings.isNullOrEmpty(updatePath))
        path += ("." + updatePath);

      /* Trigger the update for each mediator linked to the current service. */
      for (JsApiMediator mediator : _mediators)
        mediator.sendJsonUpdate(json, path);
    }
  }
}
