/*
 * Shows one folio in a full-screen activity whose content is a drawer layout with a
 * table-of-contents drawer. onCreate loads the folio from the intent, either by library id or from
 * a folder and manifest file, and checks that the folio's orientation rules allow it. When no
 * rotation is pending, it wires up navigation, the view controller, gesture handling and a
 * background lazy parse; a failed parse shows a toast and closes the activity.
 * _folioParseOperation is shared with the parse-completion handler and is always accessed under
 * _folioParseOperationLock. onPause persists the folio in the background, onDestroy releases
 * shared resources on finish or configuration change, and a mismatch between displayed and device
 * orientation leads to recreate().
 */
package fr.welleza.conforama.folioview;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.PowerManager;
import android.view.Gravity;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import fr.welleza.conforama.MainApplication;
import fr.welleza.conforama.R;
import fr.welleza.conforama.content.ContentFactory;
import fr.welleza.conforama.content.MediaPlaybackManager;
import fr.welleza.conforama.content.RendererFactory;
import fr.welleza.conforama.debug.log.DpsLog;
import fr.welleza.conforama.debug.log.DpsLogCategory;
import fr.welleza.conforama.foliomodel.SupportedOrientations;
import fr.welleza.conforama.foliomodel.parser.FolioReaderException;
import fr.welleza.conforama.foliomodel.parser.FolioXmlReader;
import fr.welleza.conforama.folioview.controller.FolioViewController;
import fr.welleza.conforama.folioview.controller.HudViewController;
import fr.welleza.conforama.folioview.controller.NavigationController;
import fr.welleza.conforama.folioview.controller.ViewControllerFactory;
import fr.welleza.conforama.folioview.gesture.FolioViewGestureDetector;
import fr.welleza.conforama.folioview.gesture.FolioViewGestureListener;
import fr.welleza.conforama.folioview.model.FolioViewModel;
import fr.welleza.conforama.folioview.view.FolioDrawerLayout;
import fr.welleza.conforama.image.BitmapFactory;
import fr.welleza.conforama.image.BitmapPool;
import fr.welleza.conforama.library.model.LibraryModel;
import fr.welleza.conforama.library.operation.FolioParse;
import fr.welleza.conforama.library.operation.Operation;
import fr.welleza.conforama.library.operation.OperationFactory;
import fr.welleza.conforama.model.Article;
import fr.welleza.conforama.model.ContentImpl;
import fr.welleza.conforama.model.Folio;
import fr.welleza.conforama.model.FolioPart;
import fr.welleza.conforama.model.Orientation;
import fr.welleza.conforama.model.ScrollPosition;
import fr.welleza.conforama.pdf.PdfManager;
import fr.welleza.conforama.persistence.PersistenceManager;
import fr.welleza.conforama.signal.Signal;
import fr.welleza.conforama.utils.DeviceUtils;
import fr.welleza.conforama.utils.DpsActivity;
import fr.welleza.conforama.utils.ModificationKey;
import fr.welleza.conforama.utils.concurrent.BackgroundExecutor;
import fr.welleza.conforama.utils.concurrent.ThreadUtils;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.sql.SQLException;
import java.util.List;

import javax.inject.Inject;

/**
 * The activity responsible for folio content.
 */
public class FolioActivity extends DpsActivity
{
    /**
     * These fields are filled by the application graph inside the constructor, so they are already
     * set when onCreate runs.
     */
    @Inject BackgroundExecutor _executor;
    @Inject ContentFactory _contentFactory;
    @Inject DeviceUtils _deviceUtils;
    @Inject FolioViewModel _viewModel;
    @Inject NavigationController _navigationController;
    @Inject RendererFactory _rendererFactory;
    @Inject ViewControllerFactory _controllerFactory;
    @Inject FolioXmlReader _folioXmlReader;
    @Inject LibraryModel _libraryModel;
    @Inject OperationFactory _operationFactory;
    @Inject BitmapFactory _bitmapFactory;
    @Inject BitmapPool _bitmapPool;
    @Inject PdfManager _pdfManager;
    @Inject MediaPlaybackManager _mediaPlaybackManager;
    @Inject PersistenceManager _persistenceManager;
    @Inject ThreadUtils _threadUtils;
    @Inject FolioViewGestureDetector _gestureDetector;
    @Inject FolioViewGestureListener _gestureListener;
    /**
     * Set only in onCreate when no rotation is pending; it stays null otherwise, and
     * onCreateOptionsMenu and onDestroy both check for that.
     */
    private FolioViewController _folioViewController;
    private HudViewController _hudController;

    /**
     * The lazy parse currently running. onCreate, onDestroy and the completion handler all replace
     * or clear it, so each access happens under the lock on the next line.
     */
    private FolioParse _folioParseOperation;
    private final Object _folioParseOperationLock = new Object();

    /**
     * Registered with addOnce on a parse's work-done signal, so it runs at most once per parse
     * operation. It clears the field and reports failure only when the payload carries a
     * Throwable.
     */
    private final Signal.Handler<Operation<FolioParse.Progress>> _folioParseHandler = new Signal.Handler<Operation<FolioParse.Progress>>()
    {
        @Override
        public void onDispatch(Operation<FolioParse.Progress> payload)
        {
            String folioId = null;
            // Cleanup internal fields of destroyed operation
            synchronized (_folioParseOperationLock)
            {
                // The field may already be null, for example after onDestroy cancelled the parse;
                // the log then shows "<unknown>".
                if (_folioParseOperation != null)
                {
                    // Make the folio ID be part of the log output
                    folioId = _folioParseOperation.getFolioId();
                }
                _folioParseOperation = null;
            }

            DpsLog.d(DpsLogCategory.FOLIO_VIEW, "Lazy parse of %s completed!",
                    folioId == null ? "<unknown>" : folioId);

            // If there's an exception, then the parse failed
            Throwable error = payload.getThrowable();
            // A null Throwable means the parse succeeded and nothing beyond the log line is done.
            if (error != null)
            {
                postParseError(error);
            }
        }
    };

    private MenuItem _backButton = null;
    /**
     * True when the folio allows only one orientation and the device is in the other. onCreate
     * then skips all content setup for this pass and only requests the orientation.
     */
    private boolean _activityNeedsRotation = false;

    private FolioDrawerLayout _contentView = null;

    public FolioActivity()
    {
        // Injection happens here, before any lifecycle callback, so even onCreate can use the
        // injected fields.
        MainApplication.getApplication().getApplicationGraph().inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Null when the extras are missing or the folio cannot be found or read.
        final Folio folio = getFolioFromExtras(getIntent().getExtras());

        if (folio != null && folio.isViewable())
        {
            _viewModel.setCurrentFolio(folio);
            _hudController = _controllerFactory.createHudViewController(this, folio);
            _hudController.hideHud();

            // Check if we can even view the folio in the current orientation
            final SupportedOrientations requestedOrientation = _viewModel.getOrientationToRequest();
            // NONE means the view model allows no orientation for this folio on this device, so
            // the user gets a toast and the activity closes.
            if (requestedOrientation == SupportedOrientations.NONE)
            {
                DpsLog.toast(DpsLogCategory.FOLIO_VIEW, getString(R.string.DevicePreRelease_CannotViewFolio));
                finish();
            }
            else
            {
                // Switch to the orientation in which the folio was created before showing any content
                final Orientation currentOrientation = _deviceUtils.getCurrentOrientation();
                // Example: a PORTRAIT_ONLY folio opened while the device is LANDSCAPE sets the
                // flag to true; a folio that allows both orientations leaves it false.
                if (requestedOrientation == SupportedOrientations.PORTRAIT_ONLY)
                {
                    _activityNeedsRotation = currentOrientation == Orientation.LANDSCAPE;
                }
                else if (requestedOrientation == SupportedOrientations.LANDSCAPE_ONLY)
                {
                    _activityNeedsRotation = currentOrientation == Orientation.PORTRAIT;
                }

                // The orientation is requested whenever it is not NONE, even when no rotation is
                // pending, which keeps the activity locked to the folio's rules.
                _deviceUtils.setRequestedOrientation(this, requestedOrientation, true);

                if (!_activityNeedsRotation)
                {
                    // Volume keys adjust the music stream while the folio is open.
                    setVolumeControlStream(AudioManager.STREAM_MUSIC);

                    // Setup the navigation controller
                    _navigationController.setCurrentFolio(folio);
                    // Both handlers keep the back menu item's visibility in step with the
                    // navigation controller's saved reading positions.
                    _navigationController.getNewPositionSavedSignal().add(_backStackSavedHandler);
                    _navigationController.getNavigatedBackSignal().add(_navigatedBackHandler);

                    // Create the folio controller
                    _folioViewController = _controllerFactory.createFolioController(folio, this);
                    // The cast requires the folio controller's view to be a FolioDrawerLayout;
                    // toggleToc relies on its drawer methods.
                    _contentView = (FolioDrawerLayout) _folioViewController.getView();
                    setContentView(_contentView);

                    // Set the current orientation our model for reference
                    _viewModel.setCurrentOrientation(currentOrientation);

                    // Set the root node of our gesture listeners
                    _gestureListener.setRoot(_contentView);

                    // Receives taps the content did not consume. A single tap hides the soft
                    // keyboard and toggles the HUD; both double-tap callbacks return false, so
                    // double taps are never claimed here.
                    _gestureListener.setUnhandledOnDoubleTapListener(new GestureDetector.OnDoubleTapListener()
                    {
                        @Override
                        public boolean onSingleTapConfirmed(final MotionEvent event)
                        {
                            boolean eventHandled = false;
                            View focusedView = getCurrentFocus();
                            if (focusedView != null)
                            {
                                InputMethodManager mgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                                mgr.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
                                focusedView.clearFocus();
                            }

                            // The tap counts as handled only when a HUD controller exists.
                            if (_hudController != null)
                            {
                                if (_hudController.hudIsVisible())
                                {
                                    _hudController.hideHud();
                                }
                                else
                                {
                                    _hudController.showHud();
                                }
                                eventHandled = true;
                            }
                            return eventHandled;
                        }

                        @Override
                        public boolean onDoubleTapEvent(MotionEvent event)
                        {
                            return false;
                        }

                        @Override
                        public boolean onDoubleTap(MotionEvent event)
                        {
                            return false;
                        }
                    });

                    final String folioId = folio.getId();

                    // Example: a folio at BEGINNING with right binding and 12 articles focuses
                    // index 11, with left binding it focuses 0, and any other scroll position uses
                    // its stored focus index.
                    int indexToFocus = 0;

                    if (folio.getScrollPosition().equals(ScrollPosition.BEGINNING))
                    {
                        if (folio.isRightBinding())
                        {
                            indexToFocus = folio.getArticles().size() - 1;
                        }
                    }
                    else
                    {
                        indexToFocus = folio.getScrollPosition().getFocusIndex();
                    }

                    // Start the lazy parse of the folio in the background
                    synchronized (_folioParseOperationLock)
                    {
                        // Any earlier parse is cancelled before a new one is stored, so the field
                        // holds one operation at a time.
                        if (_folioParseOperation != null)
                        {
                            _folioParseOperation.cancel();
                            _folioParseOperation = null;
                        }

                        _folioParseOperation = _operationFactory.createFolioParse(folio, indexToFocus);
                        // The handler is attached before start(), so a parse that finishes at once
                        // still reports to it.
                        _folioParseOperation.getWorkDoneSignal().addOnce(_folioParseHandler);
                        DpsLog.d(DpsLogCategory.FOLIO_VIEW, "Kicking off lazy parse of %s...", folioId);

                        try
                        {
                            // The parse runs on the injected background executor; a
                            // DoubleStartException is only logged, and the operation stays in the
                            // field.
                            _folioParseOperation.start(_executor);
                        }
                        catch (Operation.DoubleStartException ex)
                        {
                            DpsLog.e(DpsLogCategory.FOLIO_VIEW, ex);
                        }
                    }
                }
            }
        }
        else
        {
            // Reached when the folio is null or not viewable.
            DpsLog.e(DpsLogCategory.FOLIO_VIEW, "Failed to load a folio from the Activity extras");
            finish();
        }
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // make sure hud is hidden
        _hudController.hideHud();

        // Covers an orientation change that happened while the activity was not in the foreground.
        if (shouldRecreate())
        {
            recreateActivity();
        }
    }

    @Override
    public void onLowMemory()
    {
        super.onLowMemory();
    }

    /**
     * Every touch reaching the activity goes to the gesture detector, and its result is returned
     * without calling the super implementation.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        // Let our touch intercept get first crack
        return _gestureDetector.onTouchEvent(event);
    }

    /**
     * Builds the folio either from the library by id or by reading a manifest from a folder. Any
     * lookup, read or reflection failure leaves the result null.
     */
    private Folio getFolioFromExtras(Bundle extras)
    {
        Folio folio = null;

        if (extras == null)
        {
            DpsLog.e(DpsLogCategory.FOLIO_CONTROLLER,
                         "Bundle extras are null. Arguments are required to start the folio activity");
        }
        else
        {
            Object pathObject;
            Object schemeObject;
            Object manifestObject;
            String scheme;
            String manifestFilename;
            Uri folderUri;
            Uri manifestUri;

            // The "folioId" extra takes priority; the folder extras are read only when it is
            // absent.
            String folioIdExtra = extras.getString("folioId");
            if (folioIdExtra != null)
            {
                folio = _libraryModel.getFolios().get(folioIdExtra);
            }
            else
            {
                // "folio_dir" may be a Uri or any other object whose string form is used as a
                // path.
                pathObject = extras.get("folio_dir");

                if (pathObject == null)
                {
                    DpsLog.e(DpsLogCategory.FOLIO_CONTROLLER,
                             "Folio root directory was null");
                }
                else
                {
                    schemeObject = extras.get("folio_scheme");
                    scheme = (schemeObject instanceof String) ? (String) schemeObject : "file";

                    manifestObject = extras.get("folio_manifest");

                    manifestFilename = (manifestObject instanceof String) ? (String) manifestObject : "Folio.xml";

                    if (pathObject instanceof Uri)
                    {
                        folderUri = (Uri) pathObject;
                    }
                    else
                    {
                        folderUri = Uri.parse(scheme + "://" + pathObject);
                    }
                    manifestUri = Uri.withAppendedPath(folderUri, manifestFilename);

                    Context context = getApplicationContext();
                    try
                    {
                        // Throws FileNotFoundException when the manifest cannot be opened, which
                        // is handled by the last catch below.
                        InputStream inputStream = context.getContentResolver().openInputStream(manifestUri);
                        folio = _folioXmlReader.readTopLevelFolioXml(inputStream, folderUri);

                        try
                        {
                            // Use reflection to get the packaged folio's modification key and set the
                            // folio and all of its parts to be installed and viewable.
                            Field keyField = ContentImpl.class.getDeclaredField("modificationKey");
                            keyField.setAccessible(true);
                            ModificationKey modKey = (ModificationKey) keyField.get(folio);
                            folio.setInstalled(modKey, true);
                            folio.setViewable(modKey, true);
                            // Each part is marked installed only; viewability is set on the folio
                            // alone.
                            for (String partId : folio.getPartsMap().keySet())
                            {
                                FolioPart part = folio.getPartsMap().get(partId);
                                part.setInstalled(modKey, true);
                            }
                        }
                        catch (Exception e)
                        {
                            folio = null;
                            DpsLog.e(DpsLogCategory.FOLIO_VIEW, e);
                        }
                    }
                    catch (FolioReaderException e)
                    {
                        // A manifest that fails to parse yields null without a log entry.
                        folio = null;
                    }
                    catch (FileNotFoundException e)
                    {
                        folio = null;
                        DpsLog.e(DpsLogCategory.FOLIO_VIEW, e);
                    }
                }
            }
        }

        return folio;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus)
    {
        super.onWindowFocusChanged(hasFocus);
        // Full screen is added only when focus is gained while the HUD is hidden; nothing in this
        // file clears the flag.
        if (hasFocus)
        {
            if (!_hudController.hudIsVisible())
            {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
        }
    }

    @Override
    protected void onPause()
    {
        super.onPause();

        // The folio is captured now, so the background task persists this folio even if the view
        // model changes before the task runs.
        final Folio folio = _viewModel.getCurrentFolio();

        // Persist the folio model in the background
        if (folio != null)
        {
            _executor.execute(new Runnable()
            {
                @Override
                public void run()
                {
                    DpsLog.d(DpsLogCategory.FOLIO_VIEWMODEL, "Persisting folio model for folio view: id = %s", folio.getId());
                    try
                    {
                        // Runs on the background executor; a database error is logged, not
                        // rethrown.
                        folio.persist();
                    }
                    catch (SQLException e)
                    {
                        DpsLog.e(DpsLogCategory.DATABASE, e);
                    }
                }
            });
        }
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();

        // Destroy our stuff if we're finishing or if the configuration changed
        if (isFinishing() || isChangingConfigurations())
        {
            // Cancel the folio lazy parse operation
            synchronized (_folioParseOperationLock)
            {
                if (_folioParseOperation != null)
                {
                    _folioParseOperation.cancel();
                    _folioParseOperation = null;
                }
            }

            if (_folioViewController != null)
            {
                _folioViewController.onDestroy();
                _folioViewController = null;
            }

            _rendererFactory.releaseResources();
            _bitmapFactory.releaseResources(false);
            // Clearing the folio and orientation lets the next activity start from empty
            // view-model state.
            _viewModel.setCurrentFolio(null);

            // Null out the current orientation
            _viewModel.setCurrentOrientation(null);
        }
    }

    /**
     * Called to create the options menu.
     *
     * @param menu the menu to build
     * @return - true
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // Only build the menu once the folio controller exists.
        if (_folioViewController != null)
        {
            // The help item is removed right after inflating, so it never appears in this menu.
            MenuInflater inflater = getMenuInflater();
            inflater.inflate(R.menu.menu_folio, menu);
            menu.removeItem(R.id.item_menu_help);
            _backButton = menu.findItem(R.id.folioview_menu_backbutton);
            // Sets the initial visibility from the navigation controller; the two signal handlers
            // update it later.
            _backButton.setVisible(_navigationController.canGoToPreviousReadingPosition());
        }
        return true;
    }

    /**
     * Called when a new menu item is selected from the overflow menu.
     *
     * @param item menu item selected.
     * @return true if the item selection was handled false otherwise.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        boolean result = true;

        switch (item.getItemId())
        {
            // The action-bar home button returns to the library.
            case android.R.id.home:
                _navigationController.gotoLibrary();
                break;
            case R.id.item_menu_help:
                showAboutDialog();
                break;

            case R.id.folioview_menu_backbutton:
                _navigationController.goToLastSavedPosition();
                break;

            case R.id.folioview_menu_toc:
                toggleToc();
                break;

            // Unknown items go to the super implementation, and its answer is returned.
            default:
                result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    @Override
    protected void onNewIntent(Intent intent)
    {
        final String className = getClass().getSimpleName();
        DpsLog.d(DpsLogCategory.ACTIVITY, "%s@%s - onNewIntent()", className, Integer.toHexString(hashCode()));

        final Bundle extras = intent.getExtras();

        final Folio folio = getFolioFromExtras(extras);
        // Missing extras or a missing "isResetActivity" read as false.
        final boolean isResetActivity = extras != null && extras.getBoolean("isResetActivity");


        // Check to make sure that our current folio is not the one we're being notified about.
        // If it is not equal, then we need to restart this entire activity.
        if ((folio != null && (folio != _viewModel.getCurrentFolio())) || isResetActivity)
        {
            // Change this folio activity's intent. A call to recreate() needs the activity's intent to
            // be the one representing this folio re-load.
            setIntent(intent);
            // recreate() rebuilds the activity from the intent set on the line above, so onCreate
            // loads the new folio.
            recreate();
        }
    }

    /**
     * Reports a failed folio lazy parse: shows a toast and finishes the activity
     * on the UI thread, since the failure may be reported off the main thread.
     *
     * @param error the reported error Throwable
     */
    private void postParseError(Throwable error)
    {
        runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                DpsLog.toast(DpsLogCategory.FOLIO_VIEW, getString(R.string.DevicePreRelease_CannotViewFolio));
                finish();
            }
        });
    }

    /**
     * Called when the configuration changes. Recreates the activity if the
     * displayed folio orientation no longer matches the device orientation.
     *
     * @param newConfig the new configuration
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
        final String className = getClass().getSimpleName();
        DpsLog.d(DpsLogCategory.ACTIVITY, "%s@%s - onConfigurationChanged()", className, Integer.toHexString(hashCode()));

        super.onConfigurationChanged(newConfig);

        // The same check as in onResume, applied to changes the activity receives while running.
        if (shouldRecreate())
        {
            recreateActivity();
        }
    }

    /**
     * The menu key toggles the table of contents instead of reaching the
     * super handling.
     * <p/>
     * If the key event was handled, return true, false otherwise
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        boolean result = false;

        // The menu key never reaches the super handler; it toggles the table of contents.
        if (keyCode == KeyEvent.KEYCODE_MENU)
        {
            toggleToc();
            result = true;
        }
        else
        {
            result = super.onKeyDown(keyCode, event);
        }

        return result;
    }

    private void toggleToc()
    {
        // _contentView is null when onCreate skipped content setup; the HUD is still hidden in
        // that case.
        if (_contentView != null)
        {
            if (_contentView.isDrawerOpen(Gravity.LEFT))
            {
                _contentView.closeDrawer(Gravity.LEFT);
            }
            else
            {
                _contentView.openDrawer(Gravity.LEFT);
            }
        }
        _hudController.hideHud();
    }

    private void showAboutDialog()
    {
        final Folio folio = _viewModel.getCurrentFolio();

        if (folio != null)
        {
            StringBuilder message = new StringBuilder();

            // Folio ID
            message.append("Folio ID: ").append(folio.getLocalStorageId()).append('\n');

            // Article ID
            List<Article> visibleArticles = folio.getArticles();
            // The article shown is the one at the folio's saved focus index.
            int indexToFocus = folio.getScrollPosition().getFocusIndex();
            Article articleToFocus = visibleArticles.get(indexToFocus);
            message.append("Article ID: ").append(articleToFocus.getLocalStorageId());

            // Retrieve the current activity and throw up the alert
            Activity currentActivity = MainApplication.getCurrentActivity();
            if (currentActivity != null)
            {
                new AlertDialog.Builder(currentActivity).setMessage(message.toString())
                        .setPositiveButton(R.string.ok, null).show();
            }
            else
            {
                DpsLog.e(DpsLogCategory.ACTIVITY,
                        "Cannot show about dialog because the currentActivity is null");
            }
        }
    }

    /**
     * Example: displayed PORTRAIT with the device now LANDSCAPE returns false; after onDestroy
     * clears the view model's orientation, the comparison is against null.
     */
    private boolean isDisplayedFolioOrientationMatchDeviceOrientation()
    {
        final Orientation displayedOrientation = _viewModel.getCurrentOrientation();
        return _deviceUtils.getCurrentOrientation() == displayedOrientation;
    }

    private boolean shouldRecreate()
    {
        // Screen is on and device has changed orientation but we're still running in the other layout, we must recreate
        final PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // While the screen is off this always returns false, so orientation changes then are
        // checked again in onResume.
        final boolean screenIsOn = powerManager.isScreenOn();
        return screenIsOn && !isDisplayedFolioOrientationMatchDeviceOrientation();
    }

    private void recreateActivity()
    {
        // Both onResume and onConfigurationChanged reach recreate() through this call, which hands
        // it to _threadUtils with the arguments 1 and false.
        _threadUtils.postOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                recreate();
            }
        }, 1, false);
    }

    /**
     * Fires when the navigation controller saves a new reading position. Until the options menu
     * exists _backButton is null and nothing changes; onCreateOptionsMenu then sets the first
     * visibility itself.
     */
    private final Signal.Handler<Void> _backStackSavedHandler = new Signal.Handler<Void>()
    {
        @Override
        public void onDispatch(Void payload)
        {
            // UI work...
            _threadUtils.runOnUiThread(new Runnable()
            {
                @Override
                public void run()
                {
                    // Show the back button once a reading position has been saved
                    if (_backButton != null && !_backButton.isVisible())
                    {
                        _backButton.setVisible(true);
                    }
                }
            });
        }
    };

    /**
     * Fires after navigating back. It hides the back item once no earlier position remains and
     * restarts the HUD timer.
     */
    private final Signal.Handler<Void> _navigatedBackHandler = new Signal.Handler<Void>()
    {
        @Override
        public void onDispatch(Void payload)
        {
            _threadUtils.runOnUiThread(new Runnable()
            {
                @Override
                public void run()
                {
                    // Hide the back button if there is no previous reading position left
                    if (!_navigationController.canGoToPreviousReadingPosition())
                    {
                        _backButton.setVisible(false);
                    }

                    _hudController.startHudTimer();
                }
            });
        }
    };
}
