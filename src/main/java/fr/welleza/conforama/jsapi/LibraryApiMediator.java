/*
 * Mediator for the library page. During the super constructor the object graph injects eight API
 * services into its fields, and the constructor body then registers each one under its getName()
 * key. Because the map keeps insertion order, registration order fixes both activation order and
 * the order of entries in the _initialize message. A later service with the same name would
 * replace the earlier one but keep its position. The injected fields must stay without
 * initializers: an initializer would run after super() and overwrite the injected value.
 */
package fr.welleza.conforama.jsapi;

import android.webkit.WebView;

import javax.inject.Inject;

/**
 * JsApiMediator extension for libraries, contains references to all services used by a single library.
 */
public class LibraryApiMediator extends JsApiMediator
{
  /**
   * An injected reference to the AuthenticationApi singleton.
   */
  @Inject
  AuthenticationApi _authenticationApi;
  /**
   * An injected reference to the LibraryApi singleton.
   */
  @Inject
  LibraryApi _libraryApi;
  /**
   * An injected reference to the TransactionApi singleton.
   */
  @Inject
  TransactionApi _transactionApi;
  /**
   * An injected reference to the DialogApi singleton.
   */
  @Inject
  DialogApi _dialogApi;
  /**
   * An injected reference to the SettingsApi singleton.
   */
  @Inject
  SettingsApi _settingsApi;
  /**
   * An injected reference to the DeviceApi singleton.
   */
  @Inject
  DeviceApi _deviceApi;
  /**
   * An injected reference to the ConfigurationApi singleton.
   */
  @Inject
  ConfigurationApi _configurationApi;
  /**
   * An injected reference to the AnalyticsApi singleton.
   */
  @Inject
  AnalyticsApi _analyticsApi;
  /**
   * Default constructor.
   *
   * @param associatedWebView A reference to the WebView on which the current LibraryAPI is loaded.
   */
  public LibraryApiMediator(WebView associatedWebView)
  {
    /* Call the super constructor. */
    super(associatedWebView);
    /* Add the AuthenticationApi to the list of services. */
    _services.put(_authenticationApi.getName(), _authenticationApi);
    /* Add the LibraryApi to the list of services. */
    _services.put(_libraryApi.getName(), _libraryApi);
    /* Add the TransactionApi to the list of services. */
    _services.put(_transactionApi.getName(), _transactionApi);
    /* Add the DialogApi to the list of services. */
    _services.put(_dialogApi.getName(), _dialogApi);
    /* Add the DeviceApi to the list of services. */
    _services.put(_deviceApi.getName(), _deviceApi);
    /* Add the ConfigurationApi to the list of services. */
    _services.put(_configurationApi.getName(), _configurationApi);
    /* Add the AnalyticsApi to the list of services. */
    _services.put(_analyticsApi.getName(), _analyticsApi);
    /* Add the SettingsApi to the list of services. */
    _services.put(_settingsApi.getName(), _settingsApi);
  }

  /**
   * This getter returns the ready event type for the current API.
   *
   * @return The ready event type to listen for in processJson.
   */
  @Override
  protected String getJsApiReadyEventType()
  {
    // Receiving an event of this type makes processJson run initializeServices for all eight
    // registered services.
    return "LibraryAPIReady";
  }

  /**
   * This getter returns the actions event type for the current API.
   *
   * @return The actions event type to listen for in processJson.
   */
  @Override
  protected String getJsApiActionsEventType()
  {
    // Actions arriving in events of this type are routed by destination to the registered service
    // names.
    return "LibraryAPIActions";
  }
}
