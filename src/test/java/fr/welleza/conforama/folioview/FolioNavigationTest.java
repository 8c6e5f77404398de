/*
 * Drives FolioActivity under Robolectric on the sample folio, passed as the "folio_dir" extra, and
 * checks its HUD, menu, drawer navigation and new-intent handling. Each test gets a fresh activity
 * from start() and feeds it taps, key presses and menu selections through the helpers. It then
 * checks the action bar, the window flags, the drawer, the help dialog's text and the intents it
 * started. The helpers advance the main looper by set amounts because the HUD timeout, single-tap
 * confirmation and drawer animation all run from delayed messages.
 */
package fr.welleza.conforama.folioview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ListView;

import fr.welleza.conforama.LibraryActivity;
import fr.welleza.conforama.R;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The HUD, the menu and its navigation, and a new intent, through FolioActivity on the sample folio.
 */
@RunWith(RobolectricTestRunner.class)
public class FolioNavigationTest
{
    /**
     * TemporaryFolder gives each test a fresh directory and deletes it afterwards;
     * newIntentRecreatesForAnotherFolio puts a symbolic link there.
     */
    @Rule public TemporaryFolder _tmp = new TemporaryFolder();
    private ActivityController<FolioActivity> _controller;
    private FolioActivity _activity;

    @Before
    public void start()
    {
        _controller = Robolectric.buildActivity(FolioActivity.class, intent(new File("src/test/resources/folio"))).setup();
        _activity = _controller.get();
        // Running the queued messages lets the activity finish work it posted during setup before
        // any test asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void singleTapTogglesHud()
    {
        ActionBar bar = _activity.getActionBar();
        assertEquals("Spring", bar.getTitle());
        // The HUD starts hidden. The first tap shows the action bar and clears FLAG_FULLSCREEN,
        // and the second restores both, so the toggle is checked in each direction.
        assertFalse(bar.isShowing());
        tap();
        assertTrue(bar.isShowing());
        assertFalse(fullscreen());
        tap();
        assertFalse(bar.isShowing());
        assertTrue(fullscreen());
    }

    @Test
    public void tocPickMenuKeyBackAboutAndHome()
    {
        // The menu is inflated by hand into a RoboMenu so its items can be looked up; the help
        // item is absent, yet about() still selects its id, so the activity handles that id
        // without the item.
        Menu menu = new RoboMenu(_activity);
        _activity.onCreateOptionsMenu(menu);
        MenuItem back = menu.findItem(R.id.folioview_menu_backbutton);
        assertNull(menu.findItem(R.id.item_menu_help));
        // Back is hidden on the first article and must appear once a TOC pick moves elsewhere.
        assertFalse(back.isVisible());

        /* The MENU key opens the drawer; a TOC pick saves the position, moves and closes it */
        DrawerLayout drawer = (DrawerLayout) ((ViewGroup) _activity.findViewById(android.R.id.content)).getChildAt(0);
        // onKeyDown must return true, so the activity itself consumes MENU.
        assertTrue(_activity.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU)));
        settle(drawer);
        assertTrue(drawer.isDrawerOpen(Gravity.LEFT));
        // The drawer's second child is the TOC list; position 1 is the second entry, whose article
        // id "feature" is then read back from the help dialog.
        ListView toc = (ListView) drawer.getChildAt(1);
        toc.performItemClick(null, 1, 1);
        settle(drawer);
        assertFalse(drawer.isDrawerVisible(Gravity.LEFT));
        assertTrue(back.isVisible());
        assertEquals("Folio ID: folio\nArticle ID: feature", about());

        /* Back returns to the cover, hides the item again and the shown HUD after a while */
        tap();
        // The earlier tap showed the HUD, so the test can see it stay shown right after going back
        // and hide only once time passes.
        assertTrue(_activity.onOptionsItemSelected(back));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(back.isVisible());
        assertTrue(_activity.getActionBar().isShowing());
        // Five seconds of looper time runs the delayed message that hides the HUD again.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertFalse(_activity.getActionBar().isShowing());
        assertEquals("Folio ID: folio\nArticle ID: cover", about());

        /* Home brings the library to the front */
        _activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        // Robolectric records started intents; getNextStartedActivity gives null if nothing was
        // started, so the next line would then fail with a NullPointerException.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LibraryActivity.class.getName(), started.getComponent().getClassName());
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    @Test
    public void newIntentRecreatesForAnotherFolio() throws Exception
    {
        // An intent without folio_dir and one naming a missing directory must both leave the same
        // activity instance in place.
        _controller.newIntent(new Intent());
        _controller.newIntent(intent(new File("missing")));
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(_activity, _controller.get());

        File other = new File(_tmp.getRoot(), "other");
        // The link is a different path to the same folio content. createSymbolicLink throws where
        // the filesystem has no symbolic links.
        Files.createSymbolicLink(other.toPath(), new File("src/test/resources/folio").getAbsoluteFile().toPath());
        Intent next = intent(other);
        _controller.newIntent(next);
        shadowOf(Looper.getMainLooper()).idle();
        // The controller now holds a new instance, while the original one had its intent set to
        // next before being replaced.
        assertNotSame(_activity, _controller.get());
        assertSame(next, _activity.getIntent());
    }

    private static Intent intent(File dir)
    {
        return new Intent(RuntimeEnvironment.getApplication(), FolioActivity.class).putExtra("folio_dir", dir.getAbsolutePath());
    }

    private void tap()
    {
        // Both events share the down time t, and the up comes 50 ms later at the same point, so
        // they form one tap. Idling past the double-tap timeout lets a single tap be confirmed,
        // because by then no second tap could arrive.
        long t = SystemClock.uptimeMillis();
        _activity.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 150, 200, 0));
        _activity.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 150, 200, 0));
        ShadowLooper.idleMainLooper(ViewConfiguration.getDoubleTapTimeout() + 50, TimeUnit.MILLISECONDS);
    }

    private static void settle(DrawerLayout drawer)
    {
        // Fifty rounds of 20 ms give one second of looper time. computeScroll is called by hand
        // each round to advance the drawer's settling scroll.
        for (int i = 0; i < 50; i++)
        {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            drawer.computeScroll();
        }
    }

    private boolean fullscreen()
    {
        return (_activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0;
    }

    private String about()
    {
        // Selecting the help id shows an alert dialog whose message is returned. If no dialog was
        // ever shown, the shadow lookup fails on null.
        _activity.onOptionsItemSelected(new RoboMenuItem(R.id.item_menu_help));
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }
}
