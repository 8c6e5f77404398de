/*
 * Registers ContentFactory with Dagger's object graph. attach asks the Linker for a binding to
 * each of the six dependencies, and getDependencies reports those bindings so the graph can link
 * them. get builds an instance with the no-argument constructor and then fills its fields through
 * injectMembers. attach must run before get or injectMembers, because both read the binding fields
 * that attach sets, and those fields are null until then.
 */
package fr.welleza.conforama.content;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import fr.welleza.conforama.folioview.controller.FolioViewUtils;
import fr.welleza.conforama.folioview.model.FolioViewModel;
import fr.welleza.conforama.image.BitmapFactory;
import fr.welleza.conforama.pdf.PdfManager;
import fr.welleza.conforama.signal.SignalFactory;

import java.util.Set;

import javax.inject.Provider;

public final class ContentFactory$$InjectAdapter extends Binding<ContentFactory> implements MembersInjector<ContentFactory>, Provider<ContentFactory> {
  private Binding<RendererFactory> _rendererFactory;
  private Binding<FolioViewUtils> _folioViewUtils;
  private Binding<BitmapFactory> _bitmapFactory;
  private Binding<PdfManager> _pdfManager;
  private Binding<FolioViewModel> _folioViewModel;
  private Binding<SignalFactory> _signalFactory;

  public ContentFactory$$InjectAdapter() {
    // The first key provides instances and the "members/" key covers member injection alone; the
    // true flag marks the binding as a singleton, matching the @Singleton on ContentFactory, and
    // ContentFactory.class is the class named as requiring it.
    super("fr.welleza.conforama.content.ContentFactory", "members/fr.welleza.conforama.content.ContentFactory", true, ContentFactory.class);
  }

  @Override public void attach(Linker linker) {
    // Each key is the dependency's fully qualified class name, so moving or renaming one of these
    // classes without changing its string leaves the request unmatched.
    _rendererFactory = (Binding<RendererFactory>) linker.requestBinding("fr.welleza.conforama.content.RendererFactory", ContentFactory.class);
    _folioViewUtils = (Binding<FolioViewUtils>) linker.requestBinding("fr.welleza.conforama.folioview.controller.FolioViewUtils", ContentFactory.class);
    _bitmapFactory = (Binding<BitmapFactory>) linker.requestBinding("fr.welleza.conforama.image.BitmapFactory", ContentFactory.class);
    _pdfManager = (Binding<PdfManager>) linker.requestBinding("fr.welleza.conforama.pdf.PdfManager", ContentFactory.class);
    _folioViewModel = (Binding<FolioViewModel>) linker.requestBinding("fr.welleza.conforama.folioview.model.FolioViewModel", ContentFactory.class);
    _signalFactory = (Binding<SignalFactory>) linker.requestBinding("fr.welleza.conforama.signal.SignalFactory", ContentFactory.class);
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All six go into the members-injection set and none into the get set, because ContentFactory
    // receives them through its fields rather than through constructor arguments.
    injectMembersBindings.add(_rendererFactory);
    injectMembersBindings.add(_folioViewUtils);
    injectMembersBindings.add(_bitmapFactory);
    injectMembersBindings.add(_pdfManager);
    injectMembersBindings.add(_folioViewModel);
    injectMembersBindings.add(_signalFactory);
  }

  @Override public ContentFactory get() {
    ContentFactory result = new ContentFactory();
    injectMembers(result);
    return result;
  }

  @Override public void injectMembers(ContentFactory object) {
    // Each get asks the linked binding for its instance; the direct assignments need package
    // access to ContentFactory's fields, which this class has because it shares their package.
    object._rendererFactory = _rendererFactory.get();
    object._folioViewUtils = _folioViewUtils.get();
    object._bitmapFactory = _bitmapFactory.get();
    object._pdfManager = _pdfManager.get();
    object._folioViewModel = _folioViewModel.get();
    object._signalFactory = _signalFactory.get();
  }
}
