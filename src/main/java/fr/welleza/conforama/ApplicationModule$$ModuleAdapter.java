/*
 * Connects ApplicationModule's provider methods to the Dagger 1 runtime. The constructor hands the
 * framework three things: the member keys the graph may inject, the classes that need static
 * injection, and the module flags. getBindings then adds one Binding per provided type, keyed by
 * the type's fully qualified name. Each nested adapter holds the shared module instance and turns
 * the framework's get() into a call on the matching module method. The two adapters that need
 * another object first resolve it through the Linker in attach, then report it in getDependencies,
 * then read it in get, so linking must finish before any value is requested.
 */
package fr.welleza.conforama;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.net.ConnectivityManager;

import com.adobe.reader.ARApp;
import com.nostra13.universalimageloader.core.ImageLoader;

import dagger.ObjectGraph;
import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;

import fr.welleza.conforama.auth.AuthenticationProvider;
import fr.welleza.conforama.configuration.SettingsService;
import fr.welleza.conforama.folioview.controller.FolioViewUtils;
import fr.welleza.conforama.image.BitmapFactory;
import fr.welleza.conforama.library.operation.BaseFolioDownload;
import fr.welleza.conforama.library.operation.BaseSectionDownload;
import fr.welleza.conforama.library.operation.DownloadManager;
import fr.welleza.conforama.library.operation.FolioArchive;
import fr.welleza.conforama.model.Article;
import fr.welleza.conforama.model.Folio;
import fr.welleza.conforama.model.OtherFolioPart;
import fr.welleza.conforama.model.Section;
import fr.welleza.conforama.model.Subscription;
import fr.welleza.conforama.persistence.ApplicationOpenHelper;
import fr.welleza.conforama.signal.collection.SignalingArrayList;
import fr.welleza.conforama.signal.collection.SignalingHashMap;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;

import javax.inject.Provider;

/**
 * A manager of modules. This class is responsible for parsing the structure of a
 * module object and providing that information in a usable format to the
 * framework. It also takes care of getting instances of module classes as well
 * as providing a set of module overrides where necessary.
 */
@SuppressWarnings("unchecked")
public final class ApplicationModule$$ModuleAdapter extends ModuleAdapter<fr.welleza.conforama.ApplicationModule> {
  /**
   * The classes that need to be provided by this module.
   */
  private static final String[] INJECTS = { "members/fr.welleza.conforama.utils.ActivityLifecycleService", "members/fr.welleza.conforama.utils.AlertUtils", "members/fr.welleza.conforama.analytics.AnalyticsAppStartCloseMonitor", "members/fr.welleza.conforama.jsapi.AnalyticsApi", "members/fr.welleza.conforama.analytics.AnalyticsFolioController", "members/fr.welleza.conforama.analytics.AnalyticsOverlayTrackingMonitor", "members/fr.welleza.conforama.persistence.ApplicationOpenHelper", "members/fr.welleza.conforama.model.Article", "members/fr.welleza.conforama.folioview.cache.ArticleCacheUtilities", "members/fr.welleza.conforama.folioview.controller.ArticleContentViewController", "members/fr.welleza.conforama.folioview.view.ArticleInfoView", "members/fr.welleza.conforama.library.operation.ArticleParse", "members/fr.welleza.conforama.folioview.controller.ArticleViewController", "members/fr.welleza.conforama.content.AssetView", "members/fr.welleza.conforama.auth.AuthenticationHandler", "members/fr.welleza.conforama.auth.AuthenticationHandlerFactory", "members/fr.welleza.conforama.auth.AuthProgressDialogFactory", "members/fr.welleza.conforama.utils.concurrent.BackgroundExecutor", "members/fr.welleza.conforama.image.BitmapFactory", "members/fr.welleza.conforama.image.BitmapPool", "members/fr.welleza.conforama.utils.BitmapUtils", "members/fr.welleza.conforama.content.overlays.ButtonOverlayView", "members/fr.welleza.conforama.configuration.SettingsService", "members/fr.welleza.conforama.utils.ConnectivityBroadcastReceiver", "members/fr.welleza.conforama.content.ContentFactory", "members/fr.welleza.conforama.content.delegates.ContentLifecycleDelegateFactory", "members/fr.welleza.conforama.folioview.model.ContentViewModel", "members/fr.welleza.conforama.library.CoverGridView", "members/fr.welleza.conforama.library.CoverView", "members/fr.welleza.conforama.content.overlays.CrossfadeOverlayView", "members/fr.welleza.conforama.content.CrossfadeView", "members/fr.welleza.conforama.content.overlays.CustomVideoControls", "members/fr.welleza.conforama.content.overlays.CustomVideoView", "members/fr.welleza.conforama.jsapi.DeviceApi", "members/fr.welleza.conforama.jsapi.ConfigurationApi", "members/fr.welleza.conforama.utils.DeviceUtils", "members/fr.welleza.conforama.jsapi.DialogApi", "members/fr.welleza.conforama.entitlement.DirectEntitlementParser", "members/fr.welleza.conforama.entitlement.DirectEntitlementService", "members/fr.welleza.conforama.distribution.DistributionService", "members/fr.welleza.conforama.webview.DpsAbstractWebView", "members/fr.welleza.conforama.webview.DpsWebViewClient", "members/fr.welleza.conforama.webview.DpsWebViewGestureListener", "members/fr.welleza.conforama.webview.DpsWebViewJavascriptInterface", "members/fr.welleza.conforama.library.EntitlementBannerView", "members/fr.welleza.conforama.entitlement.EntitlementService", "members/fr.welleza.conforama.entitlement.EntitlementXmlParser", "members/fr.welleza.conforama.utils.ExternalIntentHandler", "members/fr.welleza.conforama.utils.FileUtils", "members/fr.welleza.conforama.model.Folio", "members/fr.welleza.conforama.folioview.FolioActivity", "members/fr.welleza.conforama.library.operation.FolioArchive", "members/fr.welleza.conforama.utils.FolioDescriptorUtils", "members/fr.welleza.conforama.model.FolioFactory", "members/fr.welleza.conforama.jsapi.FolioDataApi", "members/fr.welleza.conforama.library.operation.FolioDownload", "members/fr.welleza.conforama.library.FolioOpenController", "members/fr.welleza.conforama.library.operation.FolioParse", "members/fr.welleza.conforama.library.preview.FolioPreviewProvider", "members/fr.welleza.conforama.library.preview.FolioPreviewProviderDependencyFactory", "members/fr.welleza.conforama.library.operation.FolioPurchase", "members/fr.welleza.conforama.library.operation.FolioUpdate", "members/fr.welleza.conforama.folioview.controller.FolioViewController", "members/fr.welleza.conforama.folioview.model.FolioViewModel", "members/fr.welleza.conforama.folioview.controller.FolioViewUtils", "members/fr.welleza.conforama.foliomodel.parser.FolioXmlReader", "members/fr.welleza.conforama.library.operation.GetFolioInfo", "members/fr.welleza.conforama.content.overlays.FullscreenVideoActivity", "members/fr.welleza.conforama.HtmlLibraryFragment", "members/fr.welleza.conforama.library.HtmlLibraryView", "members/fr.welleza.conforama.content.HtmlAssetView", "members/fr.welleza.conforama.net.HttpUrlConnectionFactory", "members/fr.welleza.conforama.utils.HttpUtils", "members/fr.welleza.conforama.content.overlays.ImageOverlayView", "members/fr.welleza.conforama.content.overlays.ImagePanOverlayView", "members/fr.welleza.conforama.content.overlays.ImageSequenceOverlayView", "members/fr.welleza.conforama.webview.JavascriptEventToViewerGesture", "members/fr.welleza.conforama.jsapi.JsApiMediator", "members/fr.welleza.conforama.utils.JsonUtils", "members/fr.welleza.conforama.LibraryActivity", "members/fr.welleza.conforama.jsapi.LibraryApi", "members/fr.welleza.conforama.jsapi.LibraryApiMediator", "members/fr.welleza.conforama.library.model.LibraryModel", "members/fr.welleza.conforama.library.operation.LibraryUpdate", "members/fr.welleza.conforama.library.model.LibraryViewModel", "members/fr.welleza.conforama.library.operation.LoadPreview", "members/fr.welleza.conforama.content.MediaPlaybackManager", "members/fr.welleza.conforama.utils.MediaUtils", "members/fr.welleza.conforama.content.MemoryManager", "members/fr.welleza.conforama.persistence.ModelObjectCache", "members/fr.welleza.conforama.content.overlays.MultiStateOverlayView", "members/fr.welleza.conforama.NativeLibraryFragment", "members/fr.welleza.conforama.folioview.controller.NavigationController", "members/fr.welleza.conforama.utils.NetworkUtils", "members/fr.welleza.conforama.utils.NotificationHelper", "members/fr.welleza.conforama.analytics.OmnitureTracker", "members/fr.welleza.conforama.library.operation.OperationFactory", "members/fr.welleza.conforama.library.operation.OperationManager", "members/fr.welleza.conforama.model.OtherFolioPart", "members/fr.welleza.conforama.content.overlays.binding.OverlayActionTasks$OpenLinkActionTask", "members/fr.welleza.conforama.content.overlays.binding.OverlayActionTasks$ParallelActionTask", "members/fr.welleza.conforama.content.overlays.binding.OverlayBindingActionService", "members/fr.welleza.conforama.analytics.overlays.OverlayStartTracker", "members/fr.welleza.conforama.analytics.overlays.OverlayTracker", "members/fr.welleza.conforama.library.operation.PartDownload", "members/fr.welleza.conforama.pdf.PdfManager", "members/fr.welleza.conforama.persistence.PersistenceManager", "members/fr.welleza.conforama.library.operation.PersistenceUtils", "members/fr.welleza.conforama.library.PreviewCachingStrategyFactory", "members/fr.welleza.conforama.utils.PreferencesService", "members/fr.welleza.conforama.purchasing.PurchasingServiceFactory", "members/fr.welleza.conforama.jsapi.ReadingApi", "members/fr.welleza.conforama.jsapi.ReadingApiMediator", "members/fr.welleza.conforama.library.operation.RegisterReceipt", "members/fr.welleza.conforama.content.RendererFactory", "members/fr.welleza.conforama.utils.RenditionUtils", "members/fr.welleza.conforama.content.overlays.ScrollableFrameOverlayView", "members/fr.welleza.conforama.utils.factories.ScrollerFactory", "members/fr.welleza.conforama.folioview.view.ScrollView2D", "members/fr.welleza.conforama.placeholder.SdcardBrowserActivity", "members/com.adobe.dps.sdk.ViewerSdkService$SdkBinder", "members/fr.welleza.conforama.model.Section", "members/fr.welleza.conforama.library.operation.SectionDownload", "members/fr.welleza.conforama.library.operation.SectionUpdate", "members/fr.welleza.conforama.library.settings.SettingsActivity", "members/fr.welleza.conforama.jsapi.SettingsApi", "members/fr.welleza.conforama.library.settings.SettingsFragment", "members/fr.welleza.conforama.utils.SharedPreferencesFactory", "members/fr.welleza.conforama.signal.SignalFactory", "members/fr.welleza.conforama.library.operation.SignIn", "members/fr.welleza.conforama.library.operation.SignOut", "members/fr.welleza.conforama.instantviewing.InstantDownloadUtils", "members/fr.welleza.conforama.instantviewing.InstantViewingUtils", "members/fr.welleza.conforama.library.operation.StackDownloadManager", "members/fr.welleza.conforama.utils.factories.StreamFactory", "members/fr.welleza.conforama.model.Subscription", "members/fr.welleza.conforama.library.operation.Subscribe", "members/fr.welleza.conforama.jsapi.TransactionApi", "members/fr.welleza.conforama.utils.concurrent.ThreadUtils", "members/fr.welleza.conforama.folioview.toc.TocListAdapter", "members/fr.welleza.conforama.folioview.toc.TocListView", "members/fr.welleza.conforama.folioview.toc.TocListItemView", "members/fr.welleza.conforama.analytics.TrackerService", "members/fr.welleza.conforama.analytics.TrackerServiceUtils", "members/android.support.v4.util.TimeUtils", "members/fr.welleza.conforama.persistence.UpgradeHelper", "members/fr.welleza.conforama.analytics.overlays.VideoOverlayTracker", "members/fr.welleza.conforama.content.overlays.VideoOverlayView", "members/fr.welleza.conforama.folioview.model.VideoOverlayViewModel", "members/fr.welleza.conforama.folioview.controller.ViewControllerFactory", "members/com.adobe.dps.sdk.ViewerSdkService", "members/fr.welleza.conforama.utils.factories.ViewFactory", "members/fr.welleza.conforama.library.operation.ViewFolio", "members/fr.welleza.conforama.content.overlays.web.WebOverlayView", "members/fr.welleza.conforama.WebViewActivity", "members/fr.welleza.conforama.web.WebViewUtils" };

  /**
   * The classes whose static members are injected by this module.
   */
  private static final Class<?>[] STATIC_INJECTIONS = { BitmapFactory.class, FolioViewUtils.class, BaseFolioDownload.class, BaseSectionDownload.class, FolioArchive.class, Article.class, Folio.class, OtherFolioPart.class, Section.class, SignalingHashMap.class, SignalingArrayList.class, Subscription.class, ARApp.class };

  /**
   * The module types that are added to the module via "includes".
   */
  private static final Class<?>[] INCLUDES = { };

  public ApplicationModule$$ModuleAdapter() {
    // Arguments follow the ModuleAdapter constructor order: the injectable member keys, the
    // static-injection classes, the overrides flag, the empty includes list, the complete flag and
    // the library flag. Overrides is false, so these bindings do not replace others. Complete and
    // library are both true, which matches library = true on the @Module annotation.
    super(INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, true);
  }

  /**
   * The framework calls this when it has to create the module itself. The no-argument constructor
   * leaves the module's application field unset, so bindings that read that field only return a
   * real object when the module was built with the MainApplication constructor instead.
   */
  @Override
  protected ApplicationModule newModule() {
    return new ApplicationModule();
  }

  /**
   * Registers every provider method, each adapter sharing the one module instance so they all work
   * against the same application reference. Each key here must equal the provide key its adapter
   * passes to the Binding constructor. A second put under the same key would silently replace the
   * first adapter in this map.
   */
  @Override
  public void getBindings(Map<String, Binding<?>> map) {
    // Application, MainApplication and Context get three separate keys, yet their module methods
    // all return the same stored application object.
    map.put("android.app.Application", new ProvideApplicationProvidesAdapter(module));
    map.put("fr.welleza.conforama.MainApplication", new ProvideMainApplicationProvidesAdapter(module));
    map.put("android.content.Context", new ProvideContextProvidesAdapter(module));
    // Makes the application's own ObjectGraph injectable, so injected code can look up or inject
    // further objects itself.
    map.put("dagger.ObjectGraph", new ProvideGraphProvidesAdapter(module));
    map.put("android.content.res.Resources", new ProvideResourcesProvidesAdapter(module));
    // This helper's adapter depends on the Context binding put above. The order of these puts does
    // not matter, because dependencies are looked up later by key through the Linker, not by
    // position in this map.
    map.put("fr.welleza.conforama.persistence.ApplicationOpenHelper", new ProvidesApplicationOpenHelperProvidesAdapter(module));
    map.put("fr.welleza.conforama.library.operation.DownloadManager", new ProvideDownloadManagerProvidesAdapter(module));
    map.put("android.net.ConnectivityManager", new ProvideConnectivityManagerProvidesAdapter(module));
    // This adapter depends on SettingsService, which is not put in this map, so the Linker has to
    // find that key among the graph's other bindings.
    map.put("fr.welleza.conforama.auth.AuthenticationProvider", new ProvideAuthenticationProviderProvidesAdapter(module));
    map.put("com.nostra13.universalimageloader.core.ImageLoader", new ProvideImageLoaderProvidesAdapter(module));
    // The last provider binding; this adapter needs no dependencies.
    map.put("java.util.concurrent.ScheduledExecutorService", new ProvideScheduledExecutorProvidesAdapter(module));
  }

  /**
   * A {@code dagger.internal.Binding<ScheduledExecutorService>} implementation which satisfies
   * Dagger's dependency injection requirements for the
   * {@link ApplicationModule#provideScheduledExecutor} method. This class is an implementation
   * detail, and should not be referenced by user code.
   */
  public static final class ProvideScheduledExecutorProvidesAdapter extends Binding<ScheduledExecutorService> implements Provider<ScheduledExecutorService> {
    /**
     * Module whose provideScheduledExecutor creates the thread pool this binding hands out.
     */
    private final ApplicationModule module;

    public ProvideScheduledExecutorProvidesAdapter(ApplicationModule module) {
      // Arguments in order: the provide key; a null members key, since this binding only provides
      // a value and injects no fields; singleton true, so the graph keeps the first pool built;
      // and the module method's name as the requiredBy description.
      super("java.util.concurrent.ScheduledExecutorService", null, true, "fr.welleza.conforama.ApplicationModule.provideScheduledExecutor()");
      this.module = module;
      // Marks the binding as library, matching the module flag, so it is not reported as unused
      // when nothing in the graph asks for it.
      setLibrary(true);
    }

    @Override
    public ScheduledExecutorService get() {
      // This adapter has no attach override because the module method takes no arguments. It
      // forwards straight to the module, which builds a new pool on every call, so it is the
      // singleton flag that limits the graph to one pool.
      return module.provideScheduledExecutor();
    }
  }

  /**
   * A {@code dagger.internal.Binding<ImageLoader>} implementation which satisfies
   * Dagger's dependency injection requirements for the
   * {@link ApplicationModule#provideImageLoader} method. This class is an implementation
   * detail, and should not be referenced by user code.
   */
  public static final class ProvideImageLoaderProvidesAdapter extends Binding<ImageLoader> implements Provider<ImageLoader> {
    /**
     * Module instance whose provideImageLoader sets up the global loader.
     */
    private final ApplicationModule module;

    public ProvideImageLoaderProvidesAdapter(ApplicationModule module) {
      // Singleton, so the loader's global configuration step runs once per graph rather than on
      // every injection.
      super("com.nostra13.universalimageloader.core.ImageLoader", null, true, "fr.welleza.conforama.ApplicationModule.provideImageLoader()");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public ImageLoader get() {
      // Returns the module's result, which is the library-wide ImageLoader after the module has
      // initialized it.
      return module.provideImageLoader();
    }
  }

  /**
   * A {@code dagger.internal.Binding<AuthenticationProvider>} implementation which satisfies
   * Dagger's dependency injection requirements for the
   * {@link ApplicationModule#provideAuthenticationProvider} method. This class is an implementation
   * detail, and should not be referenced by user code.
   */
  public static final class ProvideAuthenticationProviderProvidesAdapter extends Binding<AuthenticationProvider> implements Provider<AuthenticationProvider> {
    /**
     * Resolved SettingsService binding. It stays null until attach runs, so get must not be
     * reached before linking.
     */
    private Binding<SettingsService> settingsService;
    private final ApplicationModule module;

    /**
     * Stores the module only. The dependency on SettingsService is resolved later, in attach, once
     * the Linker can see every binding.
     */
    public ProvideAuthenticationProviderProvidesAdapter(ApplicationModule module) {
      // Singleton, matching @Singleton on the module method. Once a provider has been chosen it is
      // kept, so a later change to the setting does not switch providers within the same graph.
      super("fr.welleza.conforama.auth.AuthenticationProvider", null, true, "fr.welleza.conforama.ApplicationModule.provideAuthenticationProvider()");
      this.module = module;
      setLibrary(true);
    }

    /**
     * The framework calls this while linking. It is the step that fills settingsService; without
     * it, get would dereference null.
     */
    @Override
    public void attach(Linker linker) {
      // Looks up the binding by SettingsService's fully qualified name and names ApplicationModule
      // as the class requesting it. The cast is unchecked, which is why the enclosing class
      // suppresses unchecked warnings.
      settingsService = (Binding<SettingsService>) linker.requestBinding("fr.welleza.conforama.configuration.SettingsService", ApplicationModule.class);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Adds SettingsService to the provision dependencies so graph validation can check it is
      // bound. The members set is left untouched because this binding injects no fields.
      getBindings.add(settingsService);
    }

    @Override
    public AuthenticationProvider get() {
      // Reads the settings object at call time and passes it to the module, which decides from it
      // which provider to return.
      return module.provideAuthenticationProvider(settingsService.get());
    }
  }

  /**
   * A {@code dagger.internal.Binding<ConnectivityManager>} implementation which satisfies
   * Dagger's dependency injection requirements for the
   * {@link ApplicationModule#provideConnectivityManager} method. This class is an implementation
   * detail, and should not be referenced by user code.
   */
  public static final class ProvideConnectivityManagerProvidesAdapter extends Binding<ConnectivityManager> implements Provider<ConnectivityManager> {
    /**
     * Module instance whose provideConnectivityManager looks up the system service.
     */
    private final ApplicationModule module;

    public ProvideConnectivityManagerProvidesAdapter(ApplicationModule module) {
      // Singleton, so the system service lookup happens once and every consumer shares the same
      // ConnectivityManager.
      super("android.net.ConnectivityManager", null, true, "fr.welleza.conforama.ApplicationModule.provideConnectivityManager()");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public ConnectivityManager get() {
      // No arguments are passed. The module gets the service through the static application
      // context, not through the module's own application field.
      return module.provideConnectivityManager();
    }
  }

  /**
   * A {@code dagger.internal.Binding<DownloadManager>} implementation which satisfies
   * Dagger's dependency injection requirements for the
   * {@link ApplicationModule#provideDownloadManager} method. This class is an implementation
   * detail, and should not be referenced by user code.
   */
  public static final class ProvideDownloadManagerProvidesAdapter extends Binding<DownloadManager> implements Provider<DownloadManager> {
    /**
     * Module instance that builds the download manager.
     */
    private final ApplicationModule module;

    public ProvideDownloadManagerProvidesAdapter(ApplicationModule module) {
      // Singleton, so every consumer of DownloadManager shares one instance and therefore one set
      // of queued downloads.
      super("fr.welleza.conforama.library.operation.DownloadManager", null, true, "fr.welleza.conforama.ApplicationModule.provideDownloadManager()");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public DownloadManager get() {
      // The module returns a StackDownloadManager, but consumers only see it through the
      // DownloadManager type.
      return module.provideDownloadManager();
    }
  }

  /**
   * A {@code dagger.internal.Binding<ApplicationOpenHelper>} implementation which satisfies
   * Dagger's dependency injection requirements for the
   * {@link ApplicationModule#providesApplicationOpenHelper} method. This class is an implementation
   * detail, and should not be referenced by user code.
   */
  public static final class ProvidesApplicationOpenHelperProvidesAdapter extends Binding<ApplicationOpenHelper> implements Provider<ApplicationOpenHelper> {
    /**
     * Resolved Context binding that the module needs to obtain the database helper. It is filled
     * in attach.
     */
    private Binding<Context> appContext;
    private final ApplicationModule module;

    public ProvidesApplicationOpenHelperProvidesAdapter(ApplicationModule module) {
      // Singleton, matching @Singleton on providesApplicationOpenHelper. The helper is therefore
      // fetched from ORMLite and member-injected once per graph.
      super("fr.welleza.conforama.persistence.ApplicationOpenHelper", null, true, "fr.welleza.conforama.ApplicationModule.providesApplicationOpenHelper()");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // Requests the Context key, which this same module binds to the stored application object.
      appContext = (Binding<Context>) linker.requestBinding("android.content.Context", ApplicationModule.class);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Reporting Context as a dependency lets graph validation confirm it is bound before the
      // helper is ever requested.
      getBindings.add(appContext);
    }

    @Override
    public ApplicationOpenHelper get() {
      // Reads the context and passes it to the module. Because the binding is a singleton, this
      // runs only on the first request.
      return module.providesApplicationOpenHelper(appContext.get());
    }
  }

  /**
   * A {@code dagger.internal.Binding<Resources>} implementation which satisfies
   * Dagger's dependency injection requirements for the
   * {@link ApplicationModule#provideResources} method. This class is an implementation
   * detail, and should not be referenced by user code.
   */
  public static final class ProvideResourcesProvidesAdapter extends Binding<Resources> implements Provider<Resources> {
    /**
     * Module instance that reads Resources from the application.
     */
    private final ApplicationModule module;

    public ProvideResourcesProvidesAdapter(ApplicationModule module) {
      // Not a singleton: every request calls the module again, and the module asks the application
      // for its Resources each time.
      super("android.content.res.Resources", null, false, "fr.welleza.conforama.ApplicationModule.provideResources()");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public Resources get() {
      // Forwards directly to the module, with no dependencies to resolve.
      return module.provideResources();
    }
  }

  /**
   * A {@code dagger.internal.Binding<ObjectGraph>} implementation which satisfies
   * Dagger's dependency injection requirements for the
   * {@link ApplicationModule#provideGraph} method. This class is an implementation
   * detail, and should not be referenced by user code.
   */
  public static final class ProvideGraphProvidesAdapter extends Binding<ObjectGraph> implements Provider<ObjectGraph> {
    /**
     * Module instance that reads the graph from the application.
     */
    private final ApplicationModule module;

    public ProvideGraphProvidesAdapter(ApplicationModule module) {
      // Not a singleton, so each request reads the graph from the application again instead of
      // caching it in this binding.
      super("dagger.ObjectGraph", null, false, "fr.welleza.conforama.ApplicationModule.provideGraph()");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public ObjectGraph get() {
      // Returns whatever graph the application currently holds.
      return module.provideGraph();
    }
  }

  /**
   * A {@code dagger.internal.Binding<Context>} implementation which satisfies
   * Dagger's dependency injection requirements for the
   * {@link ApplicationModule#provideContext} method. This class is an implementation
   * detail, and should not be referenced by user code.
   */
  public static final class ProvideContextProvidesAdapter extends Binding<Context> implements Provider<Context> {
    /**
     * Module instance that supplies the application as a Context.
     */
    private final ApplicationModule module;

    public ProvideContextProvidesAdapter(ApplicationModule module) {
      // Unscoped, but the module returns the same stored application object each time, so every
      // consumer still receives one shared Context.
      super("android.content.Context", null, false, "fr.welleza.conforama.ApplicationModule.provideContext()");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public Context get() {
      // Forwards to the module, which returns the application itself rather than some other
      // Context.
      return module.provideContext();
    }
  }

  /**
   * A {@code dagger.internal.Binding<MainApplication>} implementation which satisfies
   * Dagger's dependency injection requirements for the
   * {@link ApplicationModule#provideMainApplication} method. This class is an implementation
   * detail, and should not be referenced by user code.
   */
  public static final class ProvideMainApplicationProvidesAdapter extends Binding<MainApplication> implements Provider<MainApplication> {
    /**
     * Module instance that returns the concrete application type.
     */
    private final ApplicationModule module;

    public ProvideMainApplicationProvidesAdapter(ApplicationModule module) {
      // Uses the concrete MainApplication key, separate from the Application and Context keys,
      // although all three return the same field.
      super("fr.welleza.conforama.MainApplication", null, false, "fr.welleza.conforama.ApplicationModule.provideMainApplication()");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public MainApplication get() {
      // Forwards to the module, which returns its stored application.
      return module.provideMainApplication();
    }
  }

  /**
   * A {@code dagger.internal.Binding<Application>} implementation which satisfies
   * Dagger's dependency injection requirements for the
   * {@link ApplicationModule#provideApplication} method. This class is an implementation
   * detail, and should not be referenced by user code.
   */
  public static final class ProvideApplicationProvidesAdapter extends Binding<Application> implements Provider<Application> {
    /**
     * Module instance that returns the application under the framework type.
     */
    private final ApplicationModule module;

    public ProvideApplicationProvidesAdapter(ApplicationModule module) {
      // Bound under the Android Application type key, with singleton false like the other bindings
      // that simply return the stored application.
      super("android.app.Application", null, false, "fr.welleza.conforama.ApplicationModule.provideApplication()");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public Application get() {
      // Forwards to the module, which returns its stored application.
      return module.provideApplication();
    }
  }
}
