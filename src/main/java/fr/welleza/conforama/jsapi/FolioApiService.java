/*
 * Base for JavaScript services that report folio changes. init creates one change handler, and
 * addFolioSignals and removeFolioSignals attach it to or detach it from a folio's changed signal.
 * Each dispatch turns the folio into JSON and hands it to the subclass's sendFolioUpdate. init
 * must run before the signal methods, since they use the handler it creates.
 */
package fr.welleza.conforama.jsapi;

import fr.welleza.conforama.debug.log.DpsLog;
import fr.welleza.conforama.debug.log.DpsLogCategory;
import fr.welleza.conforama.model.Folio;
import fr.welleza.conforama.signal.Signal;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A JavaScript API service that sends the changes of the folios it follows.
 */
public abstract class FolioApiService extends JsApiService
{
  /**
   * Handler used to handle the changes of the followed folios.
   */
  private Signal.Handler<Folio> _folioChangedHandler = null;

  /**
   * Initialization method which creates the folio change handler.
   */
  protected void init()
  {
    _folioChangedHandler = new Signal.Handler<Folio>()
    {
      @Override
      public void onDispatch(Folio folio)
      {
        try
        {
          // A JSONException from building or sending is logged under JS_BRIDGE and not rethrown,
          // so it does not escape the handler.
          sendFolioUpdate(getFolioJson(folio), folio);
        }
        catch (JSONException e)
        {
          DpsLog.e(DpsLogCategory.JS_BRIDGE, e);
        }
      }
    };
  }

  /**
   * Starts following the changes of a folio.
   *
   * @param folio The Folio instance to follow, may be null.
   */
  protected void addFolioSignals(Folio folio)
  {
    // Adding and removing use the same handler instance, so a remove undoes an earlier add.
    if (folio != null)
      folio.getChangedSignal().add(_folioChangedHandler);
  }

  /**
   * Stops following the changes of a folio.
   *
   * @param folio The Folio instance to stop following, may be null.
   */
  protected void removeFolioSignals(Folio folio)
  {
    if (folio != null)
      folio.getChangedSignal().remove(_folioChangedHandler);
  }

  /**
   * Getter for the JSON object of a folio: its id, title, viewable flag and focus index.
   *
   * @param folio A Folio instance, may be null.
   * @return A JSONObject describing the folio, null for no folio.
   */
  protected JSONObject getFolioJson(Folio folio) throws JSONException
  {
    if (folio == null)
      return null;
    JSONObject json = new JSONObject();
    json.put("id", folio.getId());
    json.put("title", folio.getTitle());
    json.put("viewable", folio.isViewable());
    // The focus index comes from the folio's current scroll position, so each update carries where
    // reading stands.
    json.put("focusIndex", folio.getScrollPosition().getFocusIndex());
    return json;
  }

  /**
   * This method sends a specific folio update to the JavaScript API.
   *
   * @param json  A JSONObject containing the update values.
   * @param folio A Folio instance to which the update relates.
   */
  protected abstract void sendFolioUpdate(JSONObject json, Folio folio) throws JSONException;
}
