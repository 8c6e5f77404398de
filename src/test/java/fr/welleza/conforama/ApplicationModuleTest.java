/*
 * Exercises the live application object graph: the background executor's thread names, the choice
 * of authentication provider, image disc-cache keys that ignore query strings, and the single
 * database helper with its folio table. A helper reaches into the graph by reflection so it will
 * hand out types no app class injects.
 */
package fr.welleza.conforama;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.nostra13.universalimageloader.cache.disc.DiscCacheAware;
import com.nostra13.universalimageloader.core.ImageLoader;

import dagger.ObjectGraph;

import fr.welleza.conforama.auth.AuthenticationProvider;
import fr.welleza.conforama.configuration.SettingsService;
import fr.welleza.conforama.distribution.DistributionService;
import fr.welleza.conforama.entitlement.EntitlementService;
import fr.welleza.conforama.persistence.ApplicationOpenHelper;
import fr.welleza.conforama.utils.concurrent.BackgroundExecutor;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The module's providers as the graph that MainApplication builds links them.
 */
@RunWith(RobolectricTestRunner.class)
public class ApplicationModuleTest
{
    /** The app's graph, with the bindings that no class of the app injects registered as entry points. */
    @SuppressWarnings("unchecked")
    private static ObjectGraph graph() throws Exception
    {
        ObjectGraph graph = MainApplication.getApplication().getApplicationGraph();
        // Reads the graph's private injectableTypes map, so this depends on that field's name in
        // the graph implementation.
        Field field = graph.getClass().getDeclaredField("injectableTypes");
        field.setAccessible(true);
        Map<String, Class<?>> entries = (Map<String, Class<?>>) field.get(graph);
        // Keys register entry points: a bare class name for provision, the "members/" prefix for
        // member injection.
        entries.put(AuthenticationProvider.class.getName(), ApplicationModule.class);
        entries.put("members/" + ImageLoader.class.getName(), ApplicationModule.class);
        return graph;
    }

    private static String threadName(Executor executor) throws Exception
    {
        // The task returns the name of whichever thread runs it.
        FutureTask<String> task = new FutureTask<>(() -> Thread.currentThread().getName());
        executor.execute(task);
        // Waits at most five seconds, so a stalled executor fails the test rather than hanging.
        return task.get(5, TimeUnit.SECONDS);
    }

    @Test
    public void backgroundWorkRunsOnNamedThreads() throws Exception
    {
        // Accepts ScheduledExecutor-1 through -6, a single digit from one to six.
        assertTrue(threadName(graph().get(BackgroundExecutor.class)).matches("ScheduledExecutor-[1-6]"));
    }

    @Test
    public void authenticationProviderFollowsSetting() throws Exception
    {
        // With the graph's own settings, the provider is the entitlement service singleton.
        assertSame(graph().get(EntitlementService.class), graph().get(AuthenticationProvider.class));
        // Passes null to the constructor and forces the viewer flag on.
        SettingsService viewer = new SettingsService(null)
        {
            @Override
            public boolean isAdobeContentViewer()
            {
                return true;
            }
        };
        ApplicationModule module = new ApplicationModule(MainApplication.getApplication());
        // With the flag on, the module returns the graph's distribution service instead.
        assertSame(graph().get(DistributionService.class), module.provideAuthenticationProvider(viewer));
    }

    @Test
    public void discCacheIgnoresQueryString() throws Exception
    {
        DiscCacheAware cache = graph().get(ImageLoader.class).getDiscCache();
        String uri = "http://host/a/cover.png";
        // Same file for ?v=1, ?v=2 and no query, while a different path gets a different file.
        assertEquals(cache.get(uri + "?v=1"), cache.get(uri + "?v=2"));
        assertEquals(cache.get(uri), cache.get(uri + "?v=1"));
        assertNotEquals(cache.get(uri), cache.get("http://host/b/cover.png"));
    }

    @Test
    public void oneUsableOpenHelperPerGraph() throws Exception
    {
        ApplicationOpenHelper helper = graph().get(ApplicationOpenHelper.class);
        assertSame(helper, graph().get(ApplicationOpenHelper.class));
        // The folio table exists with its id column, so onCreate ran on this helper.
        try (Cursor cursor = helper.getReadableDatabase().rawQuery("SELECT * FROM folio", null))
        {
            assertTrue(cursor.getColumnIndex("id") >= 0);
        }
        // Hands the helper back to ORMLite's helper manager.
        OpenHelperManager.releaseHelper();
    }
}
