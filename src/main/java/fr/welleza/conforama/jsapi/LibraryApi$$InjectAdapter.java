/*
 * Dagger binding that both builds and member-injects the LibraryApi singleton. attach resolves the
 * LibraryModel binding for the constructor and FolioApiService's members binding. get builds the
 * instance with the resolved model, then lets the FolioApiService binding inject the inherited
 * fields.
 */
package fr.welleza.conforama.jsapi;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import fr.welleza.conforama.library.model.LibraryModel;

import java.util.Set;

import javax.inject.Provider;

public final class LibraryApi$$InjectAdapter extends Binding<LibraryApi> implements Provider<LibraryApi>, MembersInjector<LibraryApi> {
  private Binding<LibraryModel> libraryModel;
  private Binding<FolioApiService> superBinding;

  public LibraryApi$$InjectAdapter() {
    // The true flag marks this binding as singleton, matching @Singleton on LibraryApi, so the
    // graph shares one instance.
    super("fr.welleza.conforama.jsapi.LibraryApi", "members/fr.welleza.conforama.jsapi.LibraryApi", true, fr.welleza.conforama.jsapi.LibraryApi.class);
  }

  @Override
  public void attach(Linker linker) {
    libraryModel = (Binding<LibraryModel>) linker.requestBinding("fr.welleza.conforama.library.model.LibraryModel", fr.welleza.conforama.jsapi.LibraryApi.class);
    superBinding = (Binding<FolioApiService>) linker.requestBinding("members/fr.welleza.conforama.jsapi.FolioApiService", fr.welleza.conforama.jsapi.LibraryApi.class, false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // The model is a construction dependency and the superclass binding a members-injection one;
    // each is listed in the matching set.
    getBindings.add(libraryModel);
    injectMembersBindings.add(superBinding);
  }

  @Override
  public fr.welleza.conforama.jsapi.LibraryApi get() {
    fr.welleza.conforama.jsapi.LibraryApi result = new fr.welleza.conforama.jsapi.LibraryApi(libraryModel.get());
    // Members are injected only after the constructor returns, so inherited injected fields are
    // still unset while the LibraryApi constructor runs.
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(fr.welleza.conforama.jsapi.LibraryApi object) {
    superBinding.injectMembers(object);
  }

}
