/*
 * Dagger binding that both builds and member-injects the ReadingApi singleton. attach resolves
 * FolioViewModel for the constructor and FolioApiService's members binding. get builds the
 * instance with the model, then lets that binding inject the inherited fields.
 */
package fr.welleza.conforama.jsapi;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import fr.welleza.conforama.folioview.model.FolioViewModel;

import java.util.Set;

import javax.inject.Provider;

public final class ReadingApi$$InjectAdapter extends Binding<ReadingApi> implements Provider<ReadingApi>, MembersInjector<ReadingApi> {
  private Binding<FolioViewModel> folioViewModel;
  private Binding<FolioApiService> superBinding;

  public ReadingApi$$InjectAdapter() {
    // The true singleton flag matches @Singleton on ReadingApi, so the graph shares one instance
    // with every requester.
    super("fr.welleza.conforama.jsapi.ReadingApi", "members/fr.welleza.conforama.jsapi.ReadingApi", true, fr.welleza.conforama.jsapi.ReadingApi.class);
  }

  @Override
  public void attach(Linker linker) {
    folioViewModel = (Binding<FolioViewModel>) linker.requestBinding("fr.welleza.conforama.folioview.model.FolioViewModel", fr.welleza.conforama.jsapi.ReadingApi.class);
    superBinding = (Binding<FolioApiService>) linker.requestBinding("members/fr.welleza.conforama.jsapi.FolioApiService", fr.welleza.conforama.jsapi.ReadingApi.class, false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(folioViewModel);
    injectMembersBindings.add(superBinding);
  }

  @Override
  public fr.welleza.conforama.jsapi.ReadingApi get() {
    fr.welleza.conforama.jsapi.ReadingApi result = new fr.welleza.conforama.jsapi.ReadingApi(folioViewModel.get());
    // Members are injected after construction, so inherited injected fields are still unset while
    // the ReadingApi constructor runs.
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(fr.welleza.conforama.jsapi.ReadingApi object) {
    superBinding.injectMembers(object);
  }

}
