/*
 * Creates FolioActivity instances and fills their injected fields for the Dagger 1 object graph.
 * attach() asks the Linker for one binding per injected field plus a members binding for
 * DpsActivity, and getDependencies() reports them all. injectMembers() then copies a value from
 * each binding into the activity and hands the same object to the DpsActivity binding for its own
 * fields. get() builds an activity with the no-arg constructor and runs injectMembers() on it.
 * attach() must run first, because every binding field stays null until then.
 */
package fr.welleza.conforama.folioview;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import fr.welleza.conforama.content.ContentFactory;
import fr.welleza.conforama.content.MediaPlaybackManager;
import fr.welleza.conforama.content.RendererFactory;
import fr.welleza.conforama.foliomodel.parser.FolioXmlReader;
import fr.welleza.conforama.folioview.controller.NavigationController;
import fr.welleza.conforama.folioview.controller.ViewControllerFactory;
import fr.welleza.conforama.folioview.gesture.FolioViewGestureDetector;
import fr.welleza.conforama.folioview.gesture.FolioViewGestureListener;
import fr.welleza.conforama.folioview.model.FolioViewModel;
import fr.welleza.conforama.image.BitmapFactory;
import fr.welleza.conforama.image.BitmapPool;
import fr.welleza.conforama.library.model.LibraryModel;
import fr.welleza.conforama.library.operation.OperationFactory;
import fr.welleza.conforama.pdf.PdfManager;
import fr.welleza.conforama.persistence.PersistenceManager;
import fr.welleza.conforama.utils.DeviceUtils;
import fr.welleza.conforama.utils.DpsActivity;
import fr.welleza.conforama.utils.concurrent.BackgroundExecutor;
import fr.welleza.conforama.utils.concurrent.ThreadUtils;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@link Binding} representing an activity member
 */
public final class FolioActivity$$InjectAdapter extends Binding<FolioActivity>
    implements MembersInjector<FolioActivity>, Provider<FolioActivity>
{

    private Binding<DeviceUtils> _deviceUtils;
    private Binding<NavigationController> _navigationController;
    private Binding<ContentFactory> _contentFactory;
    private Binding<FolioXmlReader> _folioXmlReader;
    private Binding<ViewControllerFactory> _controllerFactory;
    private Binding<LibraryModel> _libraryModel;
    private Binding<OperationFactory> _operationFactory;
    private Binding<BackgroundExecutor> _executor;
    private Binding<FolioViewModel> _viewModel;
    private Binding<RendererFactory> _rendererFactory;
    private Binding<BitmapFactory> _bitmapFactory;
    private Binding<BitmapPool> _bitmapPool;
    private Binding<PdfManager> _pdfManager;
    private Binding<MediaPlaybackManager> _mediaPlaybackManager;
    private Binding<PersistenceManager> _persistenceManager;
    private Binding<ThreadUtils> _threadUtils;
    private Binding<FolioViewGestureDetector> _gestureDetector;
    private Binding<FolioViewGestureListener> _gestureListener;
    /**
     * Members-injection binding for the DpsActivity parent class; it fills the fields DpsActivity
     * declares, not the ones in this file.
     */
    private Binding<DpsActivity> supertype;

    public FolioActivity$$InjectAdapter()
    {
        // The provide key is the plain class name and the members key carries the "members/"
        // prefix; false marks the binding as not a singleton.
        super("fr.welleza.conforama.folioview.FolioActivity",
                "members/fr.welleza.conforama.folioview.FolioActivity", false, FolioActivity.class);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void attach(Linker linker)
    {
        // Each lookup uses the field type's fully qualified name as the key, with FolioActivity as
        // the requester. The casts are unchecked, so a key that maps to a different type only
        // fails later, when get() is called on it.
        _deviceUtils = (Binding<DeviceUtils>)linker.requestBinding("fr.welleza.conforama.utils.DeviceUtils",
                        FolioActivity.class);
        _navigationController = (Binding<NavigationController>)linker.requestBinding("fr.welleza.conforama.folioview.controller.NavigationController",
                        FolioActivity.class);
        _contentFactory = (Binding<ContentFactory>)linker.requestBinding("fr.welleza.conforama.content.ContentFactory",
                        FolioActivity.class);
        _folioXmlReader = (Binding<FolioXmlReader>)linker.requestBinding("fr.welleza.conforama.foliomodel.parser.FolioXmlReader",
                        FolioActivity.class);
        _controllerFactory = (Binding<ViewControllerFactory>)linker.requestBinding("fr.welleza.conforama.folioview.controller.ViewControllerFactory",
                        FolioActivity.class);
        _libraryModel = (Binding<LibraryModel>)linker.requestBinding("fr.welleza.conforama.library.model.LibraryModel",
                        FolioActivity.class);
        _operationFactory = (Binding<OperationFactory>)linker.requestBinding("fr.welleza.conforama.library.operation.OperationFactory",
                        FolioActivity.class);
        _executor = (Binding<BackgroundExecutor>)linker.requestBinding("fr.welleza.conforama.utils.concurrent.BackgroundExecutor",
                        FolioActivity.class);
        _viewModel = (Binding<FolioViewModel>)linker.requestBinding("fr.welleza.conforama.folioview.model.FolioViewModel",
                        FolioActivity.class);
        _rendererFactory = (Binding<RendererFactory>)linker.requestBinding("fr.welleza.conforama.content.RendererFactory",
                        FolioActivity.class);
        _bitmapFactory = (Binding<BitmapFactory>)linker.requestBinding("fr.welleza.conforama.image.BitmapFactory",
                        FolioActivity.class);
        _bitmapPool = (Binding<BitmapPool>)linker.requestBinding("fr.welleza.conforama.image.BitmapPool",
                        FolioActivity.class);
        _pdfManager = (Binding<PdfManager>)linker.requestBinding("fr.welleza.conforama.pdf.PdfManager",
                        FolioActivity.class);

        _mediaPlaybackManager = (Binding<MediaPlaybackManager>)linker.requestBinding("fr.welleza.conforama.content.MediaPlaybackManager",
                        FolioActivity.class);
        _persistenceManager = (Binding<PersistenceManager>)linker.requestBinding("fr.welleza.conforama.persistence.PersistenceManager",
                        FolioActivity.class);
        _threadUtils = (Binding<ThreadUtils>)linker.requestBinding("fr.welleza.conforama.utils.concurrent.ThreadUtils",
                        FolioActivity.class);
        _gestureDetector = (Binding<FolioViewGestureDetector>)linker.requestBinding("fr.welleza.conforama.folioview.gesture.FolioViewGestureDetector",
                        FolioActivity.class);
        _gestureListener = (Binding<FolioViewGestureListener>)linker.requestBinding("fr.welleza.conforama.folioview.gesture.FolioViewGestureListener",
                        FolioActivity.class);
        // The "members/" key asks for DpsActivity's members injector rather than a provider for
        // it; the last two arguments are passed as false and true.
        supertype = (Binding<DpsActivity>)linker.requestBinding("members/fr.welleza.conforama.utils.DpsActivity",
                        FolioActivity.class, false, true);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void getDependencies(Set<Binding<?>> injectBindings, Set<Binding<?>> memberBindings)
    {
        // Every binding goes into memberBindings and none into injectBindings, because get() uses
        // the no-arg constructor and so has no constructor dependencies.
        memberBindings.add(_deviceUtils);
        memberBindings.add(_navigationController);
        memberBindings.add(_contentFactory);
        memberBindings.add(_folioXmlReader);
        memberBindings.add(_controllerFactory);
        memberBindings.add(_libraryModel);
        memberBindings.add(_operationFactory);
        memberBindings.add(_executor);
        memberBindings.add(_viewModel);
        memberBindings.add(_rendererFactory);
        memberBindings.add(_bitmapFactory);
        memberBindings.add(_bitmapPool);
        memberBindings.add(_pdfManager);
        memberBindings.add(_mediaPlaybackManager);
        memberBindings.add(_persistenceManager);
        memberBindings.add(_threadUtils);
        memberBindings.add(_gestureDetector);
        memberBindings.add(_gestureListener);
        memberBindings.add(supertype);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public FolioActivity get()
    {
        // FolioActivity's own constructor also asks the application graph to inject it, so the
        // injected fields are written once there and again by the next line.
        FolioActivity result = new FolioActivity();
        injectMembers(result);
        return result;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void injectMembers(FolioActivity object)
    {
        // Each assignment writes a package-private @Inject field directly, which works only
        // because this class is in the same package as FolioActivity.
        object._deviceUtils = _deviceUtils.get();
        object._navigationController = _navigationController.get();
        object._contentFactory = _contentFactory.get();
        object._folioXmlReader = _folioXmlReader.get();
        object._controllerFactory = _controllerFactory.get();
        object._libraryModel = _libraryModel.get();
        object._operationFactory = _operationFactory.get();
        object._executor = _executor.get();
        object._viewModel = _viewModel.get();
        object._rendererFactory = _rendererFactory.get();
        object._bitmapFactory = _bitmapFactory.get();
        object._bitmapPool = _bitmapPool.get();
        object._pdfManager = _pdfManager.get();
        object._mediaPlaybackManager = _mediaPlaybackManager.get();
        object._persistenceManager = _persistenceManager.get();
        object._threadUtils = _threadUtils.get();
        object._gestureDetector = _gestureDetector.get();
        object._gestureListener = _gestureListener.get();
        // The parent class's fields are filled last, after all of FolioActivity's own fields.
        supertype.injectMembers(object);
    }

}
