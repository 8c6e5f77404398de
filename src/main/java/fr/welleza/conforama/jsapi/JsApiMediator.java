/*
 * Connects a WebView's JavaScript bridge to a set of named Java services. The bridge calls out
 * with JSON events, and processJson handles them: it records the bridge function name from
 * BridgeInitialized, activates every registered service when the subclass's ready event arrives,
 * and routes action events to the service named as their destination. Services push data back
 * through sendJsonUpdate and sendToBridge, which post a javascript: URL to the WebView on the UI
 * thread. Outgoing messages depend on the bridge location and API version taken from incoming
 * events, so BridgeInitialized and the ready event must come before any send.
 */
package fr.welleza.conforama.jsapi;

import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import fr.welleza.conforama.MainApplication;
import fr.welleza.conforama.debug.log.DpsLog;
import fr.welleza.conforama.debug.log.DpsLogCategory;
import fr.welleza.conforama.utils.Version;
import fr.welleza.conforama.utils.concurrent.ThreadUtils;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Generic class which initializes and provides API processing methods for its associated class.
 */
public class JsApiMediator
{
  /**
   * Constant defining the message length above which a message could be split into chunks, used by sendToBridge.
   */
  public static int MESSAGE_CHUNK_SIZE = 0x100000;
  /**
   * An injected reference to the ThreadUtils singleton.
   */
  @Inject
  ThreadUtils _threadUtils;
  /**
   * A map of JsApiService objects, used to map the JS name to the Java instance for processing of a given action.
   */
  protected Map<String, JsApiService> _services = new LinkedHashMap<String, JsApiService>();
  /**
   * A reference to the JavaScript function used to handle the outgoing messages.
   */
  private String _bridgeLocation = null;
  /**
   * The version for the current JavaScript API.
   */
  private Version _apiVersion = null;
  /**
   * The unique ID for the current JavaScript API.
   */
  private String _apiId = null;
  /**
   * A flag which indicates whether the current JavaScript API supports partial input processing.
   */
  private Boolean _canSendPartialInput = null;
  /**
   * A reference to the WebView to which the JavaScript function belongs.
   */
  private WebView _webView = null;

  /**
   * Default constructor.
   *
   * @param associatedWebView A reference to the WebView on which the current JavaScript API is loaded.
   */
  public JsApiMediator(WebView associatedWebView)
  {
    /* Store the WebView reference. */
    _webView = associatedWebView;
    /* Inject our dependencies. */
    MainApplication.getApplication().getApplicationGraph().inject(this);
  }

  /**
   * Processes data received from the JavaScript API. This method is marked as @JavascriptInterface because it is
   * injected into the WebView as a suitable JavaScript object, making it visible from within the JavaScript code.
   *
   * @param message A JSON formatted string of the data to process.
   */
  @JavascriptInterface
  public void out(String message)
  {
    // Any JSONException aborts the rest of the message, including one raised by an array element
    // that is not an object; elements before the bad one have already been processed.
    try
    {
      // nextValue reads the first JSON value in the string. A top-level value that is neither an
      // array nor an object, such as a bare string or number, falls through both branches and is
      // ignored without logging.
      Object json = new JSONTokener(message).nextValue();
      if (json instanceof JSONArray)
      {
        JSONArray jsonArray = (JSONArray) json;
        int size = jsonArray.length();
        // Batched events are handled in array order, so a BridgeInitialized placed before a ready
        // event in the same batch takes effect before services are initialized.
        for (int i = 0; i < size; i++)
          processJson(jsonArray.getJSONObject(i));
      }
      else if (json instanceof JSONObject)
        processJson((JSONObject) json);
    }
    catch (JSONException e)
    {
      DpsLog.e(DpsLogCategory.JS_BRIDGE, "Can't parse JSON data from bridge: %s", message);
    }
  }

  /**
   * This method sends a single value update to the bridge.
   *
   * @param updateJson A JSONObject containing the update value.
   * @param path       The path to the data to update.
   */
  public void sendJsonUpdate(JSONObject updateJson, String path)
  {
    try
    {
      // Mutates the caller's object by adding the path key. When a service sends one object to
      // several mediators, each call rewrites path with the same value.
      updateJson.put("path", path);
      JSONArray array = new JSONArray();
      // Wrapped in a one-element array because the bridge input always receives an array, the same
      // shape initializeServices sends.
      array.put(updateJson);
      sendToBridge(array, "_update");
    }
    catch (JSONException e)
    {
      DpsLog.e(DpsLogCategory.JS_BRIDGE, e);
    }
  }

  /**
   * This getter returns the ready event type for the current API, subclasses typically override this method to return
   * the specific event type they expect from their active JavaScript API.
   *
   * @return The ready event type to listen for in processJson.
   */
  protected String getJsApiReadyEventType()
  {
    // With this empty default, a base mediator treats only events whose type is the empty string
    // as ready; subclasses override it.
    return "";
  }

  /**
   * This getter returns the actions event type for the current API, subclasses typically override this method to return
   * the specific event type they expect from their active JavaScript API.
   *
   * @return The actions event type to listen for in processJson.
   */
  protected String getJsApiActionsEventType()
  {
    // Same empty default as the ready type, so the actions branch only matches an empty type
    // unless a subclass overrides it.
    return "";
  }

  /**
   * Calls activate on each service in the map's insertion order and collects the non-null init
   * objects. A service returning null is left out, and an empty array is still sent as
   * _initialize.
   */
  private void initializeServices()
  {
    /* Initialize the services. */
    JSONArray jsonArray = new JSONArray();
    for (JsApiService service : _services.values())
    {
      // activate also records this mediator in the service, so the service's later sendUpdate
      // calls reach this WebView.
      JSONObject json = service.activate(this);
      if (json != null)
        jsonArray.put(json);
    }
    /* Tell the JavaScript mediator to initialize. */
    sendToBridge(jsonArray, "_initialize");
  }

  /**
   * Processes a single json event.
   *
   * @param event A JSONObject containing the event to process.
   * @throws JSONException Thrown to notify the caller of malformed JSON objects.
   */
  private void processJson(JSONObject event) throws JSONException
  {
    JSONObject eventObject = event.getJSONObject("event");
    String type = eventObject.getString("type");
    // BridgeInitialized is checked first, so a subclass event type with that name would never
    // reach the ready or actions branches.
    if (type.equals("BridgeInitialized"))
      _bridgeLocation = eventObject.getString("bridgeLocation");
    else if (type.equals(getJsApiReadyEventType()))
    {
      // Each ready event overwrites the version and id and runs initializeServices again. Services
      // already active return getInitJson from activate, so a repeated ready event resends the
      // full init state.
      _apiVersion = Version.fromString(eventObject.getString("version"));
      _apiId = eventObject.getString("id");
      DpsLog.v(DpsLogCategory.JS_BRIDGE, "%s: version: %s id: %s", getJsApiReadyEventType(), _apiVersion, _apiId);
      initializeServices();
    }
    else if (type.equals(getJsApiActionsEventType()))
    {
      // Actions whose destination names no registered service are dropped silently. A missing
      // actions array or a malformed entry throws back to out, which logs and stops.
      JSONArray actions = eventObject.getJSONArray("actions");
      int actionCount = actions.length();
      for (int i = 0; i < actionCount; i++)
      {
        JsApiAction action = new JsApiAction(actions.getJSONObject(i));
        if (_services.containsKey(action.getDestination()))
          _services.get(action.getDestination()).processAction(action);
      }
    }
  }

  /**
   * This method checks whether the current JavaScript API supports partial input processing, the result is cached
   * after the first call.
   *
   * @return True if the API supports partial input processing, false otherwise.
   */
  private boolean canSendPartialInput()
  {
    // Computed on the first send and kept from then on, so a later ready event reporting a
    // different version does not change the answer.
    if (_canSendPartialInput == null)
    {
      Version requiredVersion = new Version(1, 0);
      // Requires a version strictly greater than 1.0: an API reporting exactly 1.0 gives compareTo
      // 0 and therefore false.
      _canSendPartialInput = _apiVersion.compareTo(requiredVersion) > 0;
    }
    return _canSendPartialInput;
  }

  /**
   * Sends data to the associated JavaScript API.
   *
   * @param message The message to send to the JavaScript API.
   * @param method  The name of the bridge method passed along with the message.
   */
  private void sendToBridge(JSONArray message, String method)
  {
    /* Capture the message. */
    final String messageString = message.toString();
    /* Check whether we can send this in one part or we have to send it in multiple parts. */
    if (canSendPartialInput() && messageString.length() > MESSAGE_CHUNK_SIZE)
    {
    }
    /* Run the input on the UI thread. */
    _threadUtils.runOnUiThread(new Runnable()
    {
      @Override
      public void run()
      {
        // Runs on the UI thread because WebView methods must be called there, while out is invoked
        // on the bridge's own thread. For bridge location b, method _update and message [{...}],
        // the script is javascript:b.input([{...}],'_update'): the JSON is inlined as a literal
        // and the method name is single-quoted.
        _webView.loadUrl(
            String.format(Locale.US, "javascript:%s.input(%s,'%s')", _bridgeLocation, messageString, method));
      }
    });
  }

  /**
   * Getter for the JS API ID.
   *
   * @return The JS API ID, if any, null otherwise.
   */
  public String getId()
  {
    // Null until the first ready event has been processed.
    return _apiId;
  }
}
