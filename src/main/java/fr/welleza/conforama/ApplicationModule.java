/*
 * Declares the application-wide Dagger 1 module. Its @Module annotation lists every class the
 * graph may inject members into, plus the classes whose static fields it fills. Its provider
 * methods bind Android framework objects, the database helper, the download manager, the
 * authentication provider, the image loader and a scheduled thread pool. Most providers read the
 * single MainApplication field, so the module has to be built with the application before those
 * providers run. Several providers call back into the application's graph to fetch or inject other
 * objects. Six providers are singletons: each is built on its first request and then shared across
 * the graph.
 */
package fr.welleza.conforama;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.net.ConnectivityManager;

import com.adobe.dps.sdk.ViewerSdkService;
import com.adobe.reader.ARApp;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiscCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.utils.StorageUtils;

import dagger.ObjectGraph;
import dagger.Provides;

import fr.welleza.conforama.analytics.AnalyticsAppStartCloseMonitor;
import fr.welleza.conforama.analytics.AnalyticsFolioController;
import fr.welleza.conforama.analytics.AnalyticsOverlayTrackingMonitor;
import fr.welleza.conforama.analytics.OmnitureTracker;
import fr.welleza.conforama.analytics.TrackerService;
import fr.welleza.conforama.analytics.TrackerServiceUtils;
import fr.welleza.conforama.analytics.overlays.OverlayStartTracker;
import fr.welleza.conforama.analytics.overlays.OverlayTracker;
import fr.welleza.conforama.analytics.overlays.VideoOverlayTracker;
import fr.welleza.conforama.auth.AuthProgressDialogFactory;
import fr.welleza.conforama.auth.AuthenticationHandler;
import fr.welleza.conforama.auth.AuthenticationHandlerFactory;
import fr.welleza.conforama.auth.AuthenticationProvider;
import fr.welleza.conforama.configuration.SettingsService;
import fr.welleza.conforama.content.AssetView;
import fr.welleza.conforama.content.ContentFactory;
import fr.welleza.conforama.content.CrossfadeView;
import fr.welleza.conforama.content.HtmlAssetView;
import fr.welleza.conforama.content.MediaPlaybackManager;
import fr.welleza.conforama.content.MemoryManager;
import fr.welleza.conforama.content.RendererFactory;
import fr.welleza.conforama.content.delegates.ContentLifecycleDelegateFactory;
import fr.welleza.conforama.content.overlays.ButtonOverlayView;
import fr.welleza.conforama.content.overlays.CrossfadeOverlayView;
import fr.welleza.conforama.content.overlays.CustomVideoControls;
import fr.welleza.conforama.content.overlays.CustomVideoView;
import fr.welleza.conforama.content.overlays.FullscreenVideoActivity;
import fr.welleza.conforama.content.overlays.ImageOverlayView;
import fr.welleza.conforama.content.overlays.ImagePanOverlayView;
import fr.welleza.conforama.content.overlays.ImageSequenceOverlayView;
import fr.welleza.conforama.content.overlays.MultiStateOverlayView;
import fr.welleza.conforama.content.overlays.ScrollableFrameOverlayView;
import fr.welleza.conforama.content.overlays.VideoOverlayView;
import fr.welleza.conforama.content.overlays.binding.OverlayActionTasks;
import fr.welleza.conforama.content.overlays.binding.OverlayBindingActionService;
import fr.welleza.conforama.content.overlays.web.WebOverlayView;
import fr.welleza.conforama.distribution.DistributionService;
import fr.welleza.conforama.entitlement.DirectEntitlementParser;
import fr.welleza.conforama.entitlement.DirectEntitlementService;
import fr.welleza.conforama.entitlement.EntitlementService;
import fr.welleza.conforama.entitlement.EntitlementXmlParser;
import fr.welleza.conforama.foliomodel.parser.FolioXmlReader;
import fr.welleza.conforama.folioview.FolioActivity;
import fr.welleza.conforama.folioview.cache.ArticleCacheUtilities;
import fr.welleza.conforama.folioview.controller.ArticleContentViewController;
import fr.welleza.conforama.folioview.controller.ArticleViewController;
import fr.welleza.conforama.folioview.controller.FolioViewController;
import fr.welleza.conforama.folioview.controller.FolioViewUtils;
import fr.welleza.conforama.folioview.controller.NavigationController;
import fr.welleza.conforama.folioview.controller.ViewControllerFactory;
import fr.welleza.conforama.folioview.model.ContentViewModel;
import fr.welleza.conforama.folioview.model.FolioViewModel;
import fr.welleza.conforama.folioview.model.VideoOverlayViewModel;
import fr.welleza.conforama.folioview.toc.TocListAdapter;
import fr.welleza.conforama.folioview.toc.TocListItemView;
import fr.welleza.conforama.folioview.toc.TocListView;
import fr.welleza.conforama.folioview.view.ArticleInfoView;
import fr.welleza.conforama.folioview.view.ScrollView2D;
import fr.welleza.conforama.image.BitmapFactory;
import fr.welleza.conforama.image.BitmapPool;
import fr.welleza.conforama.instantviewing.InstantDownloadUtils;
import fr.welleza.conforama.instantviewing.InstantViewingUtils;
import fr.welleza.conforama.jsapi.AnalyticsApi;
import fr.welleza.conforama.jsapi.ConfigurationApi;
import fr.welleza.conforama.jsapi.DeviceApi;
import fr.welleza.conforama.jsapi.DialogApi;
import fr.welleza.conforama.jsapi.FolioDataApi;
import fr.welleza.conforama.jsapi.JsApiMediator;
import fr.welleza.conforama.jsapi.LibraryApi;
import fr.welleza.conforama.jsapi.LibraryApiMediator;
import fr.welleza.conforama.jsapi.ReadingApi;
import fr.welleza.conforama.jsapi.ReadingApiMediator;
import fr.welleza.conforama.jsapi.SettingsApi;
import fr.welleza.conforama.jsapi.TransactionApi;
import fr.welleza.conforama.library.CoverGridView;
import fr.welleza.conforama.library.CoverView;
import fr.welleza.conforama.library.EntitlementBannerView;
import fr.welleza.conforama.library.FolioOpenController;
import fr.welleza.conforama.library.HtmlLibraryView;
import fr.welleza.conforama.library.PreviewCachingStrategyFactory;
import fr.welleza.conforama.library.model.LibraryModel;
import fr.welleza.conforama.library.model.LibraryViewModel;
import fr.welleza.conforama.library.operation.ArticleParse;
import fr.welleza.conforama.library.operation.BaseFolioDownload;
import fr.welleza.conforama.library.operation.BaseSectionDownload;
import fr.welleza.conforama.library.operation.DownloadManager;
import fr.welleza.conforama.library.operation.FolioArchive;
import fr.welleza.conforama.library.operation.FolioDownload;
import fr.welleza.conforama.library.operation.FolioParse;
import fr.welleza.conforama.library.operation.FolioPurchase;
import fr.welleza.conforama.library.operation.FolioUpdate;
import fr.welleza.conforama.library.operation.GetFolioInfo;
import fr.welleza.conforama.library.operation.LibraryUpdate;
import fr.welleza.conforama.library.operation.LoadPreview;
import fr.welleza.conforama.library.operation.OperationFactory;
import fr.welleza.conforama.library.operation.OperationManager;
import fr.welleza.conforama.library.operation.PartDownload;
import fr.welleza.conforama.library.operation.PersistenceUtils;
import fr.welleza.conforama.library.operation.RegisterReceipt;
import fr.welleza.conforama.library.operation.SectionDownload;
import fr.welleza.conforama.library.operation.SectionUpdate;
import fr.welleza.conforama.library.operation.SignIn;
import fr.welleza.conforama.library.operation.SignOut;
import fr.welleza.conforama.library.operation.StackDownloadManager;
import fr.welleza.conforama.library.operation.Subscribe;
import fr.welleza.conforama.library.operation.ViewFolio;
import fr.welleza.conforama.library.preview.FolioPreviewProvider;
import fr.welleza.conforama.library.preview.FolioPreviewProviderDependencyFactory;
import fr.welleza.conforama.library.settings.SettingsActivity;
import fr.welleza.conforama.library.settings.SettingsFragment;
import fr.welleza.conforama.model.Article;
import fr.welleza.conforama.model.Folio;
import fr.welleza.conforama.model.FolioFactory;
import fr.welleza.conforama.model.OtherFolioPart;
import fr.welleza.conforama.model.Section;
import fr.welleza.conforama.model.Subscription;
import fr.welleza.conforama.net.HttpUrlConnectionFactory;
import fr.welleza.conforama.pdf.PdfManager;
import fr.welleza.conforama.persistence.ApplicationOpenHelper;
import fr.welleza.conforama.persistence.ModelObjectCache;
import fr.welleza.conforama.persistence.PersistenceManager;
import fr.welleza.conforama.persistence.UpgradeHelper;
import fr.welleza.conforama.placeholder.SdcardBrowserActivity;
import fr.welleza.conforama.purchasing.PurchasingServiceFactory;
import fr.welleza.conforama.signal.SignalFactory;
import fr.welleza.conforama.signal.collection.SignalingArrayList;
import fr.welleza.conforama.signal.collection.SignalingHashMap;
import fr.welleza.conforama.utils.ActivityLifecycleService;
import fr.welleza.conforama.utils.AlertUtils;
import fr.welleza.conforama.utils.BitmapUtils;
import fr.welleza.conforama.utils.ConnectivityBroadcastReceiver;
import fr.welleza.conforama.utils.DeviceUtils;
import fr.welleza.conforama.utils.ExternalIntentHandler;
import fr.welleza.conforama.utils.FileUtils;
import fr.welleza.conforama.utils.FolioDescriptorUtils;
import fr.welleza.conforama.utils.HttpUtils;
import fr.welleza.conforama.utils.JsonUtils;
import fr.welleza.conforama.utils.MediaUtils;
import fr.welleza.conforama.utils.NetworkUtils;
import fr.welleza.conforama.utils.NotificationHelper;
import fr.welleza.conforama.utils.PreferencesService;
import fr.welleza.conforama.utils.RenditionUtils;
import fr.welleza.conforama.utils.SharedPreferencesFactory;
import fr.welleza.conforama.utils.concurrent.BackgroundExecutor;
import fr.welleza.conforama.utils.concurrent.ThreadUtils;
import fr.welleza.conforama.utils.factories.ScrollerFactory;
import fr.welleza.conforama.utils.factories.StreamFactory;
import fr.welleza.conforama.utils.factories.ViewFactory;
import fr.welleza.conforama.web.WebViewUtils;
import fr.welleza.conforama.webview.DpsAbstractWebView;
import fr.welleza.conforama.webview.DpsWebViewClient;
import fr.welleza.conforama.webview.DpsWebViewGestureListener;
import fr.welleza.conforama.webview.DpsWebViewJavascriptInterface;
import fr.welleza.conforama.webview.JavascriptEventToViewerGesture;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import javax.inject.Singleton;

/**
 * injects names every class the graph is allowed to build or member-inject. library = true stops
 * bindings that nothing uses from being reported. staticInjections lists the classes whose static
 * fields are filled when the graph's static injection is run.
 */
@dagger.Module(injects = { ActivityLifecycleService.class, AlertUtils.class,
		AnalyticsAppStartCloseMonitor.class, AnalyticsApi.class,
		AnalyticsFolioController.class, AnalyticsOverlayTrackingMonitor.class,
		ApplicationOpenHelper.class, Article.class,
		ArticleCacheUtilities.class, ArticleContentViewController.class,
		ArticleInfoView.class, ArticleParse.class,
		ArticleViewController.class, AssetView.class,
		AuthenticationHandler.class, AuthenticationHandlerFactory.class,
		AuthProgressDialogFactory.class, BackgroundExecutor.class,
		BitmapFactory.class, BitmapPool.class, BitmapUtils.class,
		ButtonOverlayView.class, SettingsService.class,
		ConnectivityBroadcastReceiver.class, ContentFactory.class,
		ContentLifecycleDelegateFactory.class, ContentViewModel.class,
		CoverGridView.class, CoverView.class, CrossfadeOverlayView.class,
		CrossfadeView.class, CustomVideoControls.class, CustomVideoView.class,
		DeviceApi.class, ConfigurationApi.class, DeviceUtils.class,
		DialogApi.class, DirectEntitlementParser.class,
		DirectEntitlementService.class, DistributionService.class,
		DpsAbstractWebView.class, DpsWebViewClient.class,
		DpsWebViewGestureListener.class, DpsWebViewJavascriptInterface.class,
		EntitlementBannerView.class, EntitlementService.class,
		EntitlementXmlParser.class, ExternalIntentHandler.class,
		FileUtils.class, Folio.class, FolioActivity.class, FolioArchive.class,
		FolioDescriptorUtils.class, FolioFactory.class,
		FolioDataApi.class, FolioDownload.class,
		FolioOpenController.class, FolioParse.class,
		FolioPreviewProvider.class,
		FolioPreviewProviderDependencyFactory.class, FolioPurchase.class,
		FolioUpdate.class, FolioViewController.class, FolioViewModel.class,
		FolioViewUtils.class, FolioXmlReader.class, GetFolioInfo.class,
		FullscreenVideoActivity.class, HtmlLibraryFragment.class,
		HtmlLibraryView.class, HtmlAssetView.class,
		HttpUrlConnectionFactory.class, HttpUtils.class,
		ImageOverlayView.class, ImagePanOverlayView.class,
		ImageSequenceOverlayView.class, JavascriptEventToViewerGesture.class,
		JsApiMediator.class, JsonUtils.class, LibraryActivity.class,
		LibraryApi.class, LibraryApiMediator.class, LibraryModel.class,
		LibraryUpdate.class, LibraryViewModel.class, LoadPreview.class,
		MediaPlaybackManager.class, MediaUtils.class, MemoryManager.class,
		ModelObjectCache.class, MultiStateOverlayView.class,
		NativeLibraryFragment.class, NavigationController.class,
		NetworkUtils.class, NotificationHelper.class, OmnitureTracker.class,
		OperationFactory.class, OperationManager.class, OtherFolioPart.class,
		OverlayActionTasks.OpenLinkActionTask.class,
		OverlayActionTasks.ParallelActionTask.class,
		OverlayBindingActionService.class, OverlayStartTracker.class,
		OverlayTracker.class, PartDownload.class, PdfManager.class,
		PersistenceManager.class, PersistenceUtils.class, PreviewCachingStrategyFactory.class,
		PreferencesService.class, PurchasingServiceFactory.class,
		ReadingApi.class, ReadingApiMediator.class, RegisterReceipt.class,
		RendererFactory.class, RenditionUtils.class,
		ScrollableFrameOverlayView.class, ScrollerFactory.class,
		ScrollView2D.class, SdcardBrowserActivity.class,
		ViewerSdkService.SdkBinder.class, Section.class, SectionDownload.class,
		SectionUpdate.class, SettingsActivity.class, SettingsApi.class,
		SettingsFragment.class, SharedPreferencesFactory.class,
		SignalFactory.class, SignIn.class, SignOut.class,
		InstantDownloadUtils.class, InstantViewingUtils.class,
		StackDownloadManager.class, StreamFactory.class, Subscription.class,
		Subscribe.class, TransactionApi.class,
		ThreadUtils.class, TocListAdapter.class, TocListView.class, TocListItemView.class,
		TrackerService.class, TrackerServiceUtils.class,
		UpgradeHelper.class, VideoOverlayTracker.class,
		VideoOverlayView.class, VideoOverlayViewModel.class,
		ViewControllerFactory.class, ViewerSdkService.class,
		ViewFactory.class, ViewFolio.class, WebOverlayView.class,
		WebViewActivity.class, WebViewUtils.class }, library = true, staticInjections = {

		BitmapFactory.class, FolioViewUtils.class,
		BaseFolioDownload.class, BaseSectionDownload.class, FolioArchive.class, Article.class, Folio.class,
		OtherFolioPart.class, Section.class, SignalingHashMap.class, SignalingArrayList.class, Subscription.class,

		ARApp.class
})
public class ApplicationModule {
	// Application instance returned or used by most providers. Only the one-argument constructor
	// sets it.
	private MainApplication _app;

	// The constructor the graph should be built from, since it supplies the application that the
	// providers return and call.
	public ApplicationModule(MainApplication application) {
		this._app = application;
	}

	// Leaves the application field null. This is the form the generated adapter's newModule
	// creates.
	public ApplicationModule() {
	}

	
	@Provides
	Application provideApplication() {
		// Returns the stored field. It is null when the module came from the no-argument
		// constructor.
		return _app;
	}

	@Provides
	MainApplication provideMainApplication() {
		return _app;
	}

	// The application object also serves as the injected Context, so consumers get the application
	// context, which is tied to the process rather than to any single screen.
	@Provides
	Context provideContext() {
		return _app;
	}

	@Provides
	ObjectGraph provideGraph() {
		// Fetches the graph from the application on every request; nothing is cached in this
		// module.
		return _app.getApplicationGraph();
	}

	@Provides
	Resources provideResources() {
		// Not scoped, so each request asks the application for its Resources again.
		return _app.getResources();
	}
	
	@Provides @Singleton
	ApplicationOpenHelper providesApplicationOpenHelper(Context context) {
		// Registers ApplicationOpenHelper as ORMLite's helper class before asking for an instance,
		// so the manager and the getHelper call below agree on which helper class is in use.
		OpenHelperManager.setOpenHelperClass(ApplicationOpenHelper.class);
		// ORMLite, not Dagger, constructs or returns the helper for this context, so Dagger's
		// constructor injection never touches it.
		ApplicationOpenHelper helper = OpenHelperManager.getHelper(context, ApplicationOpenHelper.class);
		// Because ORMLite created the helper, its injectable members are still empty at this
		// point. The graph fills them before the helper is handed out, and since the binding is a
		// singleton this happens once.
		_app.getApplicationGraph().inject(helper);
		return helper;
	}
	
	// One manager per graph, shared by every class that injects DownloadManager.
	@Provides @Singleton
	DownloadManager provideDownloadManager() {
		// Built with the stored application, so the module must have been created with one.
		return new StackDownloadManager(_app);
	}
	
	@Provides @Singleton
	ConnectivityManager provideConnectivityManager() {
		// Uses the static application context rather than the stored field. The cast is required
		// because getSystemService returns Object.
		return (ConnectivityManager) MainApplication.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);
	}
	
	@Provides @Singleton
	AuthenticationProvider provideAuthenticationProvider(SettingsService settingsService) {
		// Chooses the implementation from the settings. When isAdobeContentViewer() is true, the
		// graph's DistributionService is returned; otherwise its EntitlementService is. Both are
		// fetched from the graph at call time rather than taken as parameters, so SettingsService
		// is the only dependency this binding declares. The singleton scope then keeps whichever
		// one was chosen first.
		return settingsService.isAdobeContentViewer() ? _app.getApplicationGraph().get(DistributionService.class) : _app.getApplicationGraph().get(EntitlementService.class);
	}
	
	@Provides @Singleton
	ImageLoader provideImageLoader() {
		// Create global configuration and initialize ImageLoader with this configuration
		Context app = MainApplication.getAppContext();
        // Default options used by every display request: images are cached on disc but not in
        // memory.
        DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder()
			.cacheOnDisc(true)
			.cacheInMemory(false)
			.build();
        // Loader threads run at NORM_PRIORITY - 2, which is 5 - 2 = 3, below normal-priority
        // threads. The disc cache has no size limit and lives in the app's own cache directory.
        // LIFO order means the most recently queued image is loaded first.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(app)
            .threadPriority(Thread.NORM_PRIORITY - 2)
			.defaultDisplayImageOptions(defaultOptions)
            .discCache(new UnlimitedDiscCache(StorageUtils.getIndividualCacheDirectory(app), new Md5FileNameGenerator() {
				// Cache file names are MD5 hashes of the image URI with any query string removed
				// before hashing.
				@Override
				public String generate(String imageUri) {
					// Cache key ignores the query string
					int queryStart = imageUri.indexOf("?");
					// For example, URIs ending in photo.jpg?v=2 and photo.jpg?v=3 both shrink to
					// the text before ?, so they hash the same and share one cache file. A URI
					// with no ? gets -1 from indexOf and is hashed whole.
					return super.generate(queryStart >= 0 ? imageUri.substring(0, queryStart) : imageUri);
				}
            }))
            .tasksProcessingOrder(QueueProcessingType.LIFO)
            .build();
        // Applies the configuration to the library's process-wide loader. The singleton scope
        // keeps this init to one call per graph.
        ImageLoader.getInstance().init(config);
		// Returns the same global instance that was just configured, not a separate loader.
		return ImageLoader.getInstance();
	}
	
	@Provides @Singleton
	ScheduledExecutorService provideScheduledExecutor() {
		// Core size is six threads, created through the named factory with the ScheduledExecutor
		// label. As a singleton, the pool is shared by the whole graph.
		return Executors.newScheduledThreadPool(6, ThreadUtils.getNamedThreadFactory("ScheduledExecutor"));
	}
}
