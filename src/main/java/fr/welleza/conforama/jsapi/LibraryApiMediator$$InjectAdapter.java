/*
 * Dagger members-injection binding for LibraryApiMediator. attach resolves one binding per
 * JavaScript API service plus JsApiMediator's members binding. injectMembers assigns each service
 * field and then delegates to the superclass binding, which sets _threadUtils. There is no
 * Provider, so the graph never builds the mediator: instances are created with new and injected
 * from JsApiMediator's constructor through the runtime class. That is why the services are already
 * set when LibraryApiMediator's constructor body runs.
 */
package fr.welleza.conforama.jsapi;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class LibraryApiMediator$$InjectAdapter extends Binding<fr.welleza.conforama.jsapi.LibraryApiMediator> implements MembersInjector<fr.welleza.conforama.jsapi.LibraryApiMediator> {
  private Binding<AuthenticationApi> _authenticationApi;
  private Binding<LibraryApi> _libraryApi;
  private Binding<TransactionApi> _transactionApi;
  private Binding<DialogApi> _dialogApi;
  private Binding<DeviceApi> _deviceApi;
  private Binding<SettingsApi> _settingsApi;
  private Binding<ConfigurationApi> _configurationApi;
  private Binding<AnalyticsApi> _analyticsApi;
  private Binding<JsApiMediator> superBinding;

  public LibraryApiMediator$$InjectAdapter() {
    // The null provide key means only members injection of an existing mediator is offered, never
    // construction.
    super(null, "members/fr.welleza.conforama.jsapi.LibraryApiMediator", false, fr.welleza.conforama.jsapi.LibraryApiMediator.class);
  }

  @Override
  public void attach(Linker linker) {
    _authenticationApi = (Binding<AuthenticationApi>) linker.requestBinding("fr.welleza.conforama.jsapi.AuthenticationApi", fr.welleza.conforama.jsapi.LibraryApiMediator.class);
    _libraryApi = (Binding<LibraryApi>) linker.requestBinding("fr.welleza.conforama.jsapi.LibraryApi", fr.welleza.conforama.jsapi.LibraryApiMediator.class);
    _transactionApi = (Binding<TransactionApi>) linker.requestBinding("fr.welleza.conforama.jsapi.TransactionApi", fr.welleza.conforama.jsapi.LibraryApiMediator.class);
    _dialogApi = (Binding<DialogApi>) linker.requestBinding("fr.welleza.conforama.jsapi.DialogApi", fr.welleza.conforama.jsapi.LibraryApiMediator.class);
    _deviceApi = (Binding<DeviceApi>) linker.requestBinding("fr.welleza.conforama.jsapi.DeviceApi", fr.welleza.conforama.jsapi.LibraryApiMediator.class);
    _settingsApi = (Binding<SettingsApi>) linker.requestBinding("fr.welleza.conforama.jsapi.SettingsApi", fr.welleza.conforama.jsapi.LibraryApiMediator.class);
    _configurationApi = (Binding<ConfigurationApi>) linker.requestBinding("fr.welleza.conforama.jsapi.ConfigurationApi", fr.welleza.conforama.jsapi.LibraryApiMediator.class);
    _analyticsApi = (Binding<AnalyticsApi>) linker.requestBinding("fr.welleza.conforama.jsapi.AnalyticsApi", fr.welleza.conforama.jsapi.LibraryApiMediator.class);
    // Links JsApiMediator's own members binding so that inherited fields are injected through this
    // adapter as well.
    superBinding = (Binding<JsApiMediator>) linker.requestBinding("members/fr.welleza.conforama.jsapi.JsApiMediator", fr.welleza.conforama.jsapi.LibraryApiMediator.class, false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All nine are members-injection dependencies because the mediator takes nothing through an
    // injected constructor.
    injectMembersBindings.add(_authenticationApi);
    injectMembersBindings.add(_libraryApi);
    injectMembersBindings.add(_transactionApi);
    injectMembersBindings.add(_dialogApi);
    injectMembersBindings.add(_deviceApi);
    injectMembersBindings.add(_settingsApi);
    injectMembersBindings.add(_configurationApi);
    injectMembersBindings.add(_analyticsApi);
    injectMembersBindings.add(superBinding);
  }

  @Override
  public void injectMembers(fr.welleza.conforama.jsapi.LibraryApiMediator object) {
    // Each get() returns that binding's instance. For LibraryApi, which is declared @Singleton,
    // every mediator receives the same object, so its _mediators set collects every mediator that
    // activates it.
    object._authenticationApi = _authenticationApi.get();
    object._libraryApi = _libraryApi.get();
    object._transactionApi = _transactionApi.get();
    object._dialogApi = _dialogApi.get();
    object._deviceApi = _deviceApi.get();
    object._settingsApi = _settingsApi.get();
    object._configurationApi = _configurationApi.get();
    object._analyticsApi = _analyticsApi.get();
    // Runs after the subclass fields are assigned, so _threadUtils is set last.
    superBinding.injectMembers(object);
  }

}
