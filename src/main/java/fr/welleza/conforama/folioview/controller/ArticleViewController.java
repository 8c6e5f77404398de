/*
 * Builds and shows an article's tile views in a vertical LinearLayout. Content is built once the
 * article's tiles are parsed, either at construction or on the tiles-parsed signal, always on the
 * UI thread. A ContentReadyHandler then calls back through onShowContent and onHideContent to
 * switch visibility, and onDestroy detaches everything.
 */
package fr.welleza.conforama.folioview.controller;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import fr.welleza.conforama.MainApplication;
import fr.welleza.conforama.content.ContentFactory;
import fr.welleza.conforama.content.ContentReadyHandler;
import fr.welleza.conforama.content.IContent;
import fr.welleza.conforama.content.delegates.IContentLifecycle;
import fr.welleza.conforama.foliomodel.Tile;
import fr.welleza.conforama.model.Article;
import fr.welleza.conforama.signal.Signal;
import fr.welleza.conforama.utils.concurrent.ThreadUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Shows one article: its tiles top to bottom, hidden until all of them are ready.
 */
public class ArticleViewController implements ContentReadyHandler.ContentReadyListener
{
    @Inject ContentFactory _contentFactory;
    @Inject ThreadUtils _threadUtils;

    private final Article _article;
    private final LinearLayout _view;
    /**
     * Non-null once content has been built; it doubles as the marker that buildContent already
     * ran.
     */
    private ContentReadyHandler _readyHandler = null;
    private boolean _destroyed = false;

    private final Signal.Handler<Article> _tilesParsedHandler = new Signal.Handler<Article>()
    {
        @Override
        public void onDispatch(Article payload)
        {
            // Building touches views, so it is posted to the UI thread whatever thread dispatched
            // the signal.
            _threadUtils.runOnUiThread(new Runnable()
            {
                @Override
                public void run()
                {
                    buildContent();
                }
            });
        }
    };

    public ArticleViewController(Article article, Context context)
    {
        MainApplication.getApplication().getApplicationGraph().inject(this);
        _article = article;
        _view = new LinearLayout(context);
        _view.setOrientation(LinearLayout.VERTICAL);
        _view.setVisibility(View.INVISIBLE);
        /* Listen first, so tiles parsed in between are not missed */
        _article.getTilesParsedSignal().add(_tilesParsedHandler);
        // Covers tiles parsed before this controller existed; if none are ready yet, the signal
        // handler builds later.
        buildContent();
    }

    public View getView()
    {
        return _view;
    }

    @Override
    public void onShowContent(Object key)
    {
        _view.setVisibility(View.VISIBLE);
    }

    @Override
    public void onHideContent(Object key)
    {
        _view.setVisibility(View.INVISIBLE);
    }

    public void onDestroy()
    {
        // Set first so a build already posted to the UI thread returns without adding views.
        _destroyed = true;
        _article.getTilesParsedSignal().remove(_tilesParsedHandler);
        if (_readyHandler != null)
        {
            _readyHandler.setEnabled(false);
        }
        _view.removeAllViews();
    }

    /**
     * Builds the tiles' contents once, when the tiles are known.
     */
    private void buildContent()
    {
        List<Tile> tiles = _article.getTiles();
        // Returns when tiles are not parsed yet, when content was already built, so a late signal
        // adds nothing twice, or after onDestroy.
        if (tiles == null || _readyHandler != null || _destroyed)
        {
            return;
        }
        List<IContent> contents = new ArrayList<IContent>();
        for (Tile tile : tiles)
        {
            IContent content = _contentFactory.contentForTile(_article, tile, _view.getContext());
            // Tiles the factory returns null for are skipped and not waited on.
            if (content != null)
            {
                contents.add(content);
                // Height 0 with weight 1 splits the height equally: three tiles in a 900 px view
                // get 300 px each.
                _view.addView((View) content, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
            }
        }
        // Created last, after every view is added, with this controller as the listener for the
        // show and hide calls.
        _readyHandler = new ContentReadyHandler(_article, contents, this, IContentLifecycle.ReadyState.READY, _threadUtils);
    }
}
