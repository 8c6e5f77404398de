/*
 * Tests the JavaScript bridge by playing the page's part. out() calls the "mediator" interface
 * with JSON from another thread, then idles the main looper. assertSent reads the WebView's last
 * loaded URL, which carries bridge.input with the message batch and the method name. handshake
 * sends BridgeInitialized and then the API's ready event; the mediator answers with an _initialize
 * snapshot, and later model changes arrive as _update messages. JSON is written with single
 * quotes, swapped to double quotes going out and back when checked.
 */
package fr.welleza.conforama.jsapi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;

import dagger.ObjectGraph;
import fr.welleza.conforama.LibraryActivity;
import fr.welleza.conforama.MainApplication;
import fr.welleza.conforama.foliomodel.SupportedOrientations;
import fr.welleza.conforama.folioview.model.FolioViewModel;
import fr.welleza.conforama.library.model.LibraryModel;
import fr.welleza.conforama.model.Article;
import fr.welleza.conforama.model.Folio;
import fr.welleza.conforama.model.ScrollPosition;
import fr.welleza.conforama.utils.ModificationKey;

import java.util.ArrayList;
import java.util.concurrent.FutureTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * The JavaScript bridge and the library and reading APIs: what the page's JavaScript sends through out(...) and what reaches its WebView.
 */
@RunWith(RobolectricTestRunner.class)
public class JsBridgeTest
{
    /**
     * The same key builds every folio and is passed to setViewable.
     */
    private static final ModificationKey KEY = new ModificationKey();

    @Test
    public void libraryApiSendsFolioMapAndItsChanges() throws Exception
    {
        LibraryModel library = graph().get(LibraryModel.class);
        Folio a = folio("a");
        Folio b = folio("b");
        // a is in the map before the handshake, so it appears in the _initialize snapshot, while
        // b, added later, arrives as an add.
        library.getFolios().put("a", a);
        WebView view = libraryView();
        handshake(view, "Library");
        assertSent(view, "{'path':'libraryService','update':{'folioMap':[" + json("a", false, 0) + "]}}", "_initialize");
        library.getFolios().put("b", b);
        assertSent(view, "{'add':[" + json("b", false, 0) + "],'path':'libraryService.folioMap'}", "_update");
        // The scroll position is sent as focusIndex: ScrollPosition(2) gives 'focusIndex':2.
        b.setScrollPosition(new ScrollPosition(2));
        assertSent(view, "{'update':" + json("b", false, 2) + ",'path':'libraryService.folioMap['b']'}", "_update");
        a.setViewable(KEY, true);
        assertSent(view, "{'update':" + json("a", true, 0) + ",'path':'libraryService.folioMap['a']'}", "_update");
        library.getFolios().remove("b");
        // After removal, b's change sends nothing, so the last message is still the remove.
        b.setScrollPosition(ScrollPosition.BEGINNING);
        assertSent(view, "{'remove':['b'],'path':'libraryService.folioMap'}", "_update");
    }

    @Test
    public void actionsGoToTheirServiceAndBadJsonIsOnlyLogged() throws Exception
    {
        WebView view = libraryView();
        handshake(view, "Library");
        // Keeps the last load so the test can show that neither the actions nor the broken JSON
        // load anything new.
        String sent = shadowOf(view).getLastLoadedUrl();
        ShadowLog.clear();
        // An unknown destination is dropped without a log line, x2 on libraryService is logged as
        // unknown, and 'call' gives neither a log line nor a load.
        out(view, "{'event':{'type':'LibraryAPIActions','actions':[{'destination':'noService','action':'x1'},"
            + "{'destination':'libraryService','action':'x2'},{'destination':'libraryService','action':'call'}]}}");
        out(view, "{'event':");
        assertEquals(sent, shadowOf(view).getLastLoadedUrl());
        String logs = "";
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("JS_BRIDGE"))
        {
            logs += item.msg + ";";
        }
        // The parse error quotes the JSON after the quote swap.
        assertEquals("Unknown JS action: x2;Can't parse JSON data from bridge: {\"event\":;", logs);
    }

    @Test
    public void readingApiFollowsTheCurrentFolio() throws Exception
    {
        FolioViewModel model = graph().get(FolioViewModel.class);
        Folio a = folio("a");
        Folio b = folio("b");
        model.setCurrentFolio(a);
        // A bare WebView with a ReadingApiMediator, with no activity behind it.
        WebView view = new WebView(RuntimeEnvironment.getApplication());
        view.addJavascriptInterface(new ReadingApiMediator(view), "mediator");
        handshake(view, "Reading");
        assertSent(view, "{'path':'readingService','update':{'currentFolio':" + json("a", false, 0) + "}}", "_initialize");
        // Replacing the current folio sends the whole currentFolio on path readingService.
        model.setCurrentFolio(b);
        assertSent(view, "{'path':'readingService','update':{'currentFolio':" + json("b", false, 0) + "}}", "_update");
        b.setScrollPosition(new ScrollPosition(1));
        assertSent(view, "{'update':" + json("b", false, 1) + ",'path':'readingService.currentFolio'}", "_update");
        a.setViewable(KEY, true);
        // a is no longer current, so its change sends nothing and b's update is still the last
        // message.
        assertSent(view, "{'update':" + json("b", false, 1) + ",'path':'readingService.currentFolio'}", "_update");
    }

    private static ObjectGraph graph()
    {
        return MainApplication.getApplication().getApplicationGraph();
    }

    private static Folio folio(String id)
    {
        // Title is the id upper-cased, matching what json() expects, and the folio has no
        // articles.
        return new Folio(KEY, id, id.toUpperCase(), SupportedOrientations.BOTH, false, Uri.EMPTY, new ArrayList<Article>());
    }

    private static String json(String id, boolean viewable, int focusIndex)
    {
        return "{'id':'" + id + "','title':'" + id.toUpperCase() + "','viewable':" + viewable + ",'focusIndex':" + focusIndex + "}";
    }

    private static WebView libraryView()
    {
        // The library activity's content root is the WebView the bridge talks to.
        LibraryActivity activity = Robolectric.buildActivity(LibraryActivity.class).setup().get();
        return (WebView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    private static void handshake(WebView view, String api) throws Exception
    {
        out(view, "{'event':{'type':'BridgeInitialized','bridgeLocation':'bridge'}}");
        out(view, "{'event':{'type':'" + api + "APIReady','version':'1.1','id':'x'}}");
    }

    /* As the page does: on the WebView's bridge thread, not the UI thread */
    private static void out(WebView view, String json) throws Exception
    {
        final JsApiMediator mediator = (JsApiMediator) shadowOf(view).getJavascriptInterface("mediator");
        // The task yields null; get() waits for it and rethrows any failure of out as an
        // ExecutionException.
        FutureTask<Void> call = new FutureTask<Void>(() -> mediator.out(json.replace('\'', '"')), null);
        new Thread(call).start();
        call.get();
        // Idling delivers what the mediator posted to the UI thread, including the loadUrl being
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void assertSent(WebView view, String messages, String method)
    {
        // Double quotes are swapped back to single so the expected literals match.
        assertEquals("javascript:bridge.input([" + messages + "],'" + method + "')", shadowOf(view).getLastLoadedUrl().replace('"', '\''));
    }
}
