/*
 * Exposes the library's folio collection to JavaScript as libraryService. On first activation it
 * subscribes to the model's folio add and remove signals and to each existing folio's signals, and
 * reports the whole collection as a folioMap array. After that, additions and removals are pushed
 * as add or remove updates on the folioMap path. Per-folio changes, routed through
 * sendFolioUpdate, target that folio's entry by id. init must create the handlers before
 * onActivate registers them.
 */
package fr.welleza.conforama.jsapi;

import fr.welleza.conforama.debug.log.DpsLog;
import fr.welleza.conforama.debug.log.DpsLogCategory;
import fr.welleza.conforama.library.model.LibraryModel;
import fr.welleza.conforama.model.Folio;
import fr.welleza.conforama.signal.Signal;
import fr.welleza.conforama.signal.collection.SignalingMap;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * JavaScript API service for the Library.
 */
@Singleton
public class LibraryApi extends FolioApiService
{
  /**
   * An injected reference to the LibraryModel used by the current application.
   */
  private LibraryModel _libraryModel = null;
  /**
   * Handler used to handle the addition of new Folios to the associated LibraryModel.
   */
  private Signal.Handler<List<Folio>> _folioAddedHandler = null;
  /**
   * Handler used to handle the removal of Folios from the associated LibraryModel.
   */
  private Signal.Handler<List<Folio>> _folioRemovedHandler = null;

  /**
   * Default constructor.
   *
   * @param libraryModel An injected reference to the LibraryModel used by the current application.
   */
  @Inject
  LibraryApi(LibraryModel libraryModel)
  {
    /* Store the reference to the library model. */
    _libraryModel = libraryModel;
  }

  @Override
  public String getName()
  {
    return "libraryService";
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
    /* Create our folio added / removed handlers. */
    init();
    /* Get the current folios. */
    SignalingMap<String, Folio> folios = _libraryModel.getFolios();
    // If the model has no folio map at activation, this method registers no listeners and does not
    // retry; later only getInitJson reflects folios added after that point.
    if (folios != null)
    {
      /* Listen for the folio add / remove messages. */
      folios.getAddSignal().add(_folioAddedHandler);
      folios.getRemoveSignal().add(_folioRemovedHandler);
      /* Listen for all folio events. */
      for (Folio folio : folios.values())
        addFolioSignals(folio);
    }
    /* Return a full update. */
    return super.onActivate();
  }

  /**
   * This getter returns the JSON value used to initialize the Library service.
   *
   * @return A JSONObject containing the init value for the current service.
   */
  @Override
  protected JSONObject getInitJson()
  {
    /* Build the library JSON object, this object will have the following object:
     * update: {
     *  folioMap: full folio map
     * }
     */
    JSONObject updatedValue = null;
    try
    {
      // Result shape: {path: libraryService, update: {folioMap: [folio, ...]}}. folioMap is an
      // array of folio JSON objects, and it is empty when the model has no map.
      updatedValue = new JSONObject();
      updatedValue.put("path", getName());
      JSONObject updateJson = new JSONObject();
      JSONArray folioJsonArray = new JSONArray();
      SignalingMap<String, Folio> libraryFolios = _libraryModel.getFolios();
      // Iterates the result of clone() rather than the live signaling map.
      Map<String, Folio> folios = libraryFolios != null ? libraryFolios.clone() : null;
      if (folios != null)
      {
        for (Folio folio : folios.values())
          folioJsonArray.put(getFolioJson(folio));
      }
      /* Add the array to the folio map. */
      updateJson.put("folioMap", folioJsonArray);
      /* Add the update object to set up the initial state. */
      updatedValue.put("update", updateJson);
    }
    catch (JSONException e)
    {
      // Returning null makes JsApiMediator.initializeServices leave this service out of the
      // _initialize message.
      updatedValue = null;
      DpsLog.e(DpsLogCategory.JS_BRIDGE, e);
    }
    return updatedValue;
  }

  /**
   * Initialization method which creates the folio added / removed handlers (as the names suggest).
   */
  @Override
  protected void init()
  {
    // Runs FolioApiService's setup first. It is called from onActivate, which JsApiService invokes
    // only on first activation, so the handlers are built once.
    super.init();
    /* Define the folio added handler. */
    _folioAddedHandler = new Signal.Handler<List<Folio>>()
    {
      @Override
      public void onDispatch(List<Folio> addedValue)
      {
        onFolioAdded(addedValue);
      }
    };
    /* Define the folio removed handler. */
    _folioRemovedHandler = new Signal.Handler<List<Folio>>()
    {
      @Override
      public void onDispatch(List<Folio> removedValue)
      {
        onFolioRemoved(removedValue);
      }
    };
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
    // For a folio with id abc this sends {update: json} on path libraryService.folioMap['abc'];
    // sendJsonUpdate then adds the path key to the payload.
    updatedValue.put("update", json);
    /* Trigger the update. */
    sendUpdate(updatedValue, "folioMap['" + folio.getId() + "']");
  }

  /**
   * This method sends a specific folio map update to the JavaScript API, for example when folios get added or removed.
   *
   * @param json A JSONObject containing the update values.
   */
  private void sendFolioMapUpdate(JSONObject json) throws JSONException
  {
    // Full path becomes libraryService.folioMap, and the payload carries either an add or a remove
    // array.
    sendUpdate(json, "folioMap");
  }

  /**
   * This method is called when a new Folio is added to the Library model.
   *
   * @param addedValue the added Folio instance (s).
   */
  private void onFolioAdded(List<Folio> addedValue)
  {
    try
    {
      /* Build the add folio object. */
      JSONObject updateJson = new JSONObject();
      JSONArray folioJsonArray = new JSONArray();
      // Each folio is subscribed before its JSON is built. If getFolioJson throws midway, earlier
      // folios stay subscribed but no add update is sent. An empty list still sends {add: []}.
      for (Folio folio : addedValue)
      {
        /* Add the folio signals. */
        addFolioSignals(folio);
        /* Create the folio JSON object and add it to the update array. */
        JSONObject folioJson = getFolioJson(folio);
        folioJsonArray.put(folioJson);
      }
      /* Add the array to the add object. */
      updateJson.put("add", folioJsonArray);
      /* Send the update. */
      sendFolioMapUpdate(updateJson);
    }
    catch (JSONException e)
    {
      DpsLog.e(DpsLogCategory.JS_BRIDGE, e);
    }
  }

  /**
   * This method is called when a Folio is removed from the Library model.
   *
   * @param removedValue the removed Folio instance (s).
   */
  private void onFolioRemoved(List<Folio> removedValue)
  {
    try
    {
      /* Build the remove folio object. */
      JSONObject updateJson = new JSONObject();
      // Only ids are sent for removals, for example {remove: [abc]}, and each folio's signals are
      // removed before its id is added.
      JSONArray folioIdJsonArray = new JSONArray();
      for (Folio folio : removedValue)
      {
        /* Remove the folio signals. */
        removeFolioSignals(folio);
        /* Add the ID to the update array. */
        folioIdJsonArray.put(folio.getId());
      }
      /* Add the array to the remove object. */
      updateJson.put("remove", folioIdJsonArray);
      /* Send the update. */
      sendFolioMapUpdate(updateJson);
    }
    catch (JSONException e)
    {
      DpsLog.e(DpsLogCategory.JS_BRIDGE, e);
    }
  }
}
