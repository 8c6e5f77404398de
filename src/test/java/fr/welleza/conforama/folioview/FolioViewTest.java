/*
 * Exercises FolioActivity on the sample folio, and ContentReadyHandler on its own. start()
 * launches the activity and polls with await(), which sleeps on the test thread and idles the main
 * looper. It stops once the first article's three tiles exist, the needed layers report READY and
 * two PdfRenderer failures have been logged. The tests then inspect the drawer, the article's
 * CrossfadeView tiles and their layers. _controller and _drawer are set only by start() and read
 * by the helpers, so start() must run first. readyHandlerRules instead drives Fake contents' ready
 * states by hand.
 */
package fr.welleza.conforama.folioview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.pdf.PdfRenderer;
import android.net.Uri;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import fr.welleza.conforama.MainApplication;
import fr.welleza.conforama.content.AssetView;
import fr.welleza.conforama.content.ContentFactory;
import fr.welleza.conforama.content.ContentReadyHandler;
import fr.welleza.conforama.content.CrossfadeView;
import fr.welleza.conforama.content.HtmlAssetView;
import fr.welleza.conforama.content.IContent;
import fr.welleza.conforama.content.delegates.ContentLifecycleDelegate;
import fr.welleza.conforama.content.delegates.IContentLifecycle;
import fr.welleza.conforama.foliomodel.PdfAsset;
import fr.welleza.conforama.foliomodel.Tile;
import fr.welleza.conforama.folioview.model.FolioViewModel;
import fr.welleza.conforama.folioview.view.FolioDrawerLayout;
import fr.welleza.conforama.jsapi.ReadingApiMediator;
import fr.welleza.conforama.model.Article;
import fr.welleza.conforama.signal.SignalFactory;
import fr.welleza.conforama.utils.concurrent.ThreadUtils;

import dagger.ObjectGraph;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * The folio view and its release, through FolioActivity on the sample folio, and ContentReadyHandler's rules.
 */
@RunWith(RobolectricTestRunner.class)
public class FolioViewTest
{
    private static final IContentLifecycle.ReadyState NOT = IContentLifecycle.ReadyState.NOT_READY, READY = IContentLifecycle.ReadyState.READY;
    private ActivityController<FolioActivity> _controller;
    private FolioDrawerLayout _drawer;

    @Test
    public void tilesShownWhenAllReady() throws Exception
    {
        ViewGroup article = start();
        // The article holds three tiles: a raster tile with two AssetView layers, a PDF tile with
        // three children and an HTML view.
        CrossfadeView raster = (CrossfadeView) article.getChildAt(0), pdf = (CrossfadeView) article.getChildAt(1);
        HtmlAssetView html = (HtmlAssetView) article.getChildAt(2);
        assertEquals(2, raster.getChildCount());
        assertTrue(raster.getChildAt(0) instanceof AssetView && raster.getChildAt(1) instanceof AssetView);
        assertEquals(3, pdf.getChildCount());
        assertTrue(pdf.getChildAt(2) instanceof AssetView);
        // PDF layers 1 and 2 stay NOT_READY with no drawable, since the PDF renderer fails here,
        // as start() waits for.
        for (int i = 1; i < 3; i++)
        {
            assertEquals(NOT, ((AssetView) pdf.getChildAt(i)).getLifecycleDelegate().getReadyState());
            assertNull(((AssetView) pdf.getChildAt(i)).getDrawable());
        }
        assertTrue(shadowOf(html).getLastLoadedUrl().endsWith("/cover/page3.html"));
        assertTrue(shadowOf(html).getJavascriptInterface("mediator") instanceof ReadingApiMediator);
        // The article stays INVISIBLE until the HTML tile's page finishes loading; calling
        // onPageFinished by hand plays the WebView's part.
        assertEquals(View.INVISIBLE, article.getVisibility());
        shadowOf(html).getWebViewClient().onPageFinished(html, shadowOf(html).getLastLoadedUrl());
        assertEquals(View.VISIBLE, article.getVisibility());
        // One second of looper time lets the crossfades run: the raster's ready top layer reaches
        // alpha 1, while the PDF's never-ready layer 1 stays at 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1f, raster.getChildAt(1).getAlpha(), 0f);
        assertEquals(0f, pdf.getChildAt(1).getAlpha(), 0f);

        /* A PDF tile without a thumbnail gets only its PDF layers */
        ObjectGraph graph = MainApplication.getApplication().getApplicationGraph();
        // Article 0 is the cover of the folio held by the view model in the application's Dagger
        // graph.
        Article cover = graph.get(FolioViewModel.class).getCurrentFolio().getArticles().get(0);
        Tile bare = new Tile(new PdfAsset(Uri.fromFile(new File("src/test/resources/folio/cover/page2.pdf"))), null);
        CrossfadeView pdfOnly = (CrossfadeView) graph.get(ContentFactory.class).contentForTile(cover, bare, _controller.get());
        // Two children against the sample PDF tile's three, so the missing thumbnail takes away
        // exactly one layer.
        assertEquals(2, pdfOnly.getChildCount());
    }

    @Test
    public void readyHandlerRules()
    {
        StringBuilder calls = new StringBuilder();
        Fake a = new Fake(), b = new Fake();
        // The handler, keyed "k", watches a and b and reports to the listener, with READY as the
        // state that counts as shown.
        ContentReadyHandler handler = new ContentReadyHandler("k", Arrays.<IContent>asList(a, b), new ContentReadyHandler.ContentReadyListener()
        {
            public void onShowContent(Object key)
            {
                calls.append("show ");
            }

            public void onHideContent(Object key)
            {
                calls.append("hide ");
            }
        }, READY, new ThreadUtils());
        // One ready content of two is not enough, so nothing is reported yet.
        a._delegate.setReadyState(READY);
        assertEquals("", calls.toString());
        b._delegate.setReadyState(READY);
        handler.onDispatch(a);
        // With both READY, show is reported once; a then dropping and recovering gives hide then
        // show.
        assertEquals("show ", calls.toString());
        a._delegate.setReadyState(NOT);
        a._delegate.setReadyState(READY);
        assertEquals("show hide show ", calls.toString());
        // While disabled, b dropping to NOT_READY is not reported.
        handler.setEnabled(false);
        b._delegate.setReadyState(NOT);
        assertEquals("show hide show ", calls.toString());
        handler.setEnabled(true);
        // Enabling again reports the pending state: b is not ready, so hide is sent.
        assertEquals("show hide show hide ", calls.toString());
    }

    @Test
    public void drawerOpensLeftWithTitlesAndFollowsThePosition() throws Exception
    {
        start();
        // Passing false opens the drawer without animation, so no settling loop is needed.
        _drawer.openDrawer(Gravity.LEFT, false);
        ListView toc = (ListView) _drawer.getChildAt(1);
        assertTrue(_drawer.isDrawerOpen(toc) && _drawer.isDrawerOpen(Gravity.LEFT));
        // The list holds one title per article of the sample folio, in order.
        assertEquals(3, toc.getCount());
        assertEquals("Cover Feature Web", toc.getItemAtPosition(0) + " " + toc.getItemAtPosition(1) + " " + toc.getItemAtPosition(2));
        // Position 2 is "Web", whose article has one tile, an HTML view. The load is asynchronous,
        // hence the wait.
        toc.performItemClick(null, 2, 2);
        await(() -> article().getChildCount() == 1);
        assertTrue(shadowOf((HtmlAssetView) article().getChildAt(0)).getLastLoadedUrl().endsWith("/web/page.html"));
    }

    @Test
    public void destroyReleases() throws Exception
    {
        ViewGroup article = start();
        // Keeps both raster layers' bitmaps and the PDF tile's layer 0 bitmap. After teardown, all
        // three must be recycled and the drawer emptied.
        Bitmap[] bitmaps = { bitmap(article, 0, 0), bitmap(article, 0, 1), bitmap(article, 1, 0) };
        // finish() marks the activity as finishing before the lifecycle is driven down to destroy.
        _controller.get().finish();
        _controller.pause().stop().destroy();
        assertEquals(0, _drawer.getChildCount());
        for (Bitmap bitmap : bitmaps)
        {
            assertTrue(bitmap.isRecycled());
        }
    }

    /* Starts the folio; waits for the raster layers and for both PDF layers to reach the platform's PdfRenderer, which fails here */
    private ViewGroup start() throws Exception
    {
        Intent intent = new Intent().putExtra("folio_dir", new File("src/test/resources/folio").getAbsolutePath());
        _controller = Robolectric.buildActivity(FolioActivity.class, intent).setup();
        _drawer = (FolioDrawerLayout) ((ViewGroup) _controller.get().findViewById(android.R.id.content)).getChildAt(0);
        // Waits for three tiles, a READY PDF tile, a READY raster layer 1, and two logged
        // throwables with a PdfRenderer frame, one per PDF layer.
        await(() -> article().getChildCount() == 3 && ready(article().getChildAt(1)) && ready(((ViewGroup) article().getChildAt(0)).getChildAt(1))
                && ShadowLog.getLogs().stream().filter(l -> l.throwable != null && Arrays.stream(l.throwable.getStackTrace())
                        .anyMatch(f -> f.getClassName().equals(PdfRenderer.class.getName()))).count() >= 2);
        return article();
    }

    private ViewGroup article()
    {
        // The drawer's first child is the content container, and its first child is the current
        // article.
        return (ViewGroup) ((ViewGroup) _drawer.getChildAt(0)).getChildAt(0);
    }

    private static boolean ready(View content)
    {
        return ((IContent) content).getLifecycleDelegate().getReadyState() == READY;
    }

    private static Bitmap bitmap(ViewGroup article, int tile, int layer)
    {
        // The casts throw ClassCastException if the layer is not an ImageView showing a
        // BitmapDrawable.
        return ((BitmapDrawable) ((ImageView) ((ViewGroup) article.getChildAt(tile)).getChildAt(layer)).getDrawable()).getBitmap();
    }

    private static void await(BooleanSupplier done) throws InterruptedException
    {
        // Up to 500 rounds of 20 ms, about ten seconds. Sleeping lets background loaders progress,
        // and idling delivers what they posted. The final assert fails if the condition still does
        // not hold.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++)
        {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private static class Fake implements IContent
    {
        /**
         * The delegate belongs to this Fake, and the test sets its ready state directly.
         */
        final ContentLifecycleDelegate _delegate = new ContentLifecycleDelegate(this, new SignalFactory());

        @Override
        public IContentLifecycle getLifecycleDelegate()
        {
            return _delegate;
        }
    }
}
