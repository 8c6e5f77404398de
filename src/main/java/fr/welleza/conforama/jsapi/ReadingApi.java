/*
 * Exposes the folio currently shown in the reader to JavaScript as readingService.currentFolio. On
 * first activation it subscribes to the current folio's signals and to the view model's
 * current-folio change signal. When the selection changes, the handlers move from the old folio to
 * the new one and a full replacement update is sent. Per-folio changes arrive through
 * sendFolioUpdate and always target currentFolio, whichever folio raised them. init must run
 * before the change handler is registered.
 */
package fr.welleza.conforama.jsapi;

import fr.welleza.conforama.debug.log.DpsLog;
import fr.welleza.conforama.debug.log.DpsLogCategory;
import fr.welleza.conforama.folioview.model.FolioViewModel;
import fr.welleza.conforama.model.Folio;
import fr.welleza.conforama.signal.ChangeSignalMessage;
import fr.welleza.conforama.signal.Signal;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * JavaScript API service for the Reading screen.
 */
@Singleton
public class ReadingApi extends FolioApiService
{
  /**
   * An injected reference to the FolioViewModel used to extract / send values of the current Folio.
   */
  private FolioViewModel _folioViewModel = null;
  /**
   * Handler used to handle changes in the currently selected folio.
   */
  private Signal.Handler<ChangeSignalMessage<Folio>> _currentFolioChanged = null;

  @Inject
  public ReadingApi(FolioViewModel folioViewModel)
  {
    /* Store the injected references. */
    _folioViewModel = folioViewModel;
  }

  @Override
  public String getName()
  {
    return "readingService";
  }

  /**
   * This getter returns the JSON value used to initialize the Reading service.
   *
   * @return A JSONObject containing the init value for the current service.
   */
  @Override
  protected JSONObject getInitJson()
  {
    /* Build the JSON object starting from the current selected Folio. */
    JSONObject json = null;
    try
    {
      // Uses the same {path, update: {currentFolio}} object that change updates send, built from
      // whatever folio the view model holds when called.
      json = getFolioUpdateJson(getCurrentFolio());
    }
    catch (JSONException e)
    {
      // Null makes initializeServices leave this service out of _initialize.
      json = null;
      DpsLog.e(DpsLogCategory.JS_BRIDGE, e);
    }
    /* Return the JSON object. */
    return json;
  }

  /**
   * Performs any activation operations for the current service, for example subclasses might start signal or state
   * listeners.
   *
   * @return A JSONObject which contains the initializing JSON values for the service.
   */
  @Override
  public JSONObject onActivate()
  {
    /* Create the current folio changed handler. */
    init();
    /* Listen for any folio events. */
    addFolioSignals(getCurrentFolio());
    /* Listen for any future changes to the current folio. */
    _folioViewModel.getCurrentFolioChangedSignal().add(_currentFolioChanged);
    /* Return a full update. */
    return super.onActivate();
  }

  /**
   * This method sends a specific folio update to the JavaScript API, for example when a FolioModel dispatches a
   * specific Folio signal.
   *
   * @param json  A JSONObject containing the update values.
   * @param folio A Folio instance to which the update relates.
   */
  @Override
  protected void sendFolioUpdate(JSONObject json, Folio folio) throws JSONException
  {
    /* Keep all updates as 'map / list'. */
    JSONObject updatedValue = new JSONObject();
    // Wrapped as {update: json} and sent on path readingService.currentFolio; the folio argument
    // does not affect the path.
    updatedValue.put("update", json);
    /* Trigger the update. */
    sendUpdate(updatedValue, "currentFolio");
  }

  /**
   * Initialization method which creates the folio signal handler.
   */
  @Override
  protected void init()
  {
    // Runs FolioApiService's setup first, then creates the change handler that onActivate
    // registers.
    super.init();
    /* Define the current folio changed handler. */
    _currentFolioChanged = new Signal.Handler<ChangeSignalMessage<Folio>>()
    {
      @Override
      public void onDispatch(ChangeSignalMessage<Folio> message)
      {
        // Passes both values so the old folio can be unsubscribed before the new one is
        // subscribed.
        onCurrentFolioChanged(message.getOldValue(), message.getNewValue());
      }
    };
  }

  /**
   * Getter for the Folio instance currently visible on the Android UI.
   *
   * @return A Folio instance containing the currently visible Folio.
   */
  private Folio getCurrentFolio()
  {
    return _folioViewModel.getCurrentFolio();
  }

  /**
   * This method is called when the currently selected Folio changes.
   *
   * @param oldFolio The previously selected Folio instance, may not be set.
   * @param newFolio The newly selected Folio instance.
   */
  private void onCurrentFolioChanged(Folio oldFolio, Folio newFolio)
  {
    /* Remove the old folio handlers. */
    removeFolioSignals(oldFolio);
    /* React only if we didn't switch to the null folio. */
    if (newFolio != null)
    {
      /* Add the new folio handlers. */
      addFolioSignals(newFolio);
      // The sub-path is null, so the update goes to readingService itself, and sendJsonUpdate
      // rewrites the payload's path key with that same value.
      try
      {
        /* Generate and send the update which overrides the entire Folio in JavaScript. */
        sendUpdate(getFolioUpdateJson(newFolio));
      }
      catch (JSONException e)
      {
        DpsLog.e(DpsLogCategory.JS_BRIDGE, e);
      }
    }
  }

  /**
   * Getter for a Folio update JSON object. This messages looks like this:
   * {
   * path: this.getName()
   * update: {
   * currentFolio: folioJson
   * }
   * }
   *
   * @param folio A Folio instance for which to create the update object.
   * @return A JSONObject containing the Folio update object.
   */
  private JSONObject getFolioUpdateJson(Folio folio) throws JSONException
  {
    // Example result: {path: readingService, update: {currentFolio: <folio JSON>}}.
    JSONObject json = new JSONObject();
    json.put("path", getName());
    JSONObject updateJson = new JSONObject();
    updateJson.put("currentFolio", getFolioJson(folio));
    json.put("update", updateJson);
    return json;
  }
}
