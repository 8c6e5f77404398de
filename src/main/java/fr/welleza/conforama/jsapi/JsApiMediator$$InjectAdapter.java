/*
 * Dagger binding that injects the fields of an existing JsApiMediator. attach resolves the
 * ThreadUtils binding through the linker, getDependencies reports it as a members-injection
 * dependency, and injectMembers copies that binding's instance into _threadUtils.
 */
package fr.welleza.conforama.jsapi;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import fr.welleza.conforama.utils.concurrent.ThreadUtils;

import java.util.Set;

public final class JsApiMediator$$InjectAdapter extends Binding<JsApiMediator> implements MembersInjector<JsApiMediator> {
  private Binding<ThreadUtils> _threadUtils;

  public JsApiMediator$$InjectAdapter() {
    // The null provide key and false singleton flag mean this binding only injects members into
    // mediators that already exist; it never builds one.
    super(null, "members/fr.welleza.conforama.jsapi.JsApiMediator", false, fr.welleza.conforama.jsapi.JsApiMediator.class);
  }

  @Override
  public void attach(Linker linker) {
    _threadUtils = (Binding<ThreadUtils>) linker.requestBinding("fr.welleza.conforama.utils.concurrent.ThreadUtils", fr.welleza.conforama.jsapi.JsApiMediator.class);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(_threadUtils);
  }

  @Override
  public void injectMembers(JsApiMediator object) {
    object._threadUtils = _threadUtils.get();
  }

}
