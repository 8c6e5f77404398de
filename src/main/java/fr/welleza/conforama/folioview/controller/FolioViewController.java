/*
 * Builds a drawer layout with the focused article in a full-size frame and the table of contents
 * as a left drawer, and keeps the frame in step with the folio's scroll position. The constructor
 * shows the article once, then subscribes to the folio's changed signal. Each change posts
 * showFocusedArticle to the UI thread, which creates a new ArticleViewController only when the
 * index differs. onDestroy must be called to unsubscribe and destroy the article controller.
 */
package fr.welleza.conforama.folioview.controller;

import android.content.Context;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import fr.welleza.conforama.MainApplication;
import fr.welleza.conforama.folioview.toc.TocListView;
import fr.welleza.conforama.folioview.view.FolioDrawerLayout;
import fr.welleza.conforama.model.Article;
import fr.welleza.conforama.model.Folio;
import fr.welleza.conforama.model.ScrollPosition;
import fr.welleza.conforama.signal.Signal;
import fr.welleza.conforama.utils.concurrent.ThreadUtils;

import java.util.List;

import javax.inject.Inject;

/**
 * The folio view: the focused article in the middle, the table of contents in the left drawer. It
 * follows the folio's reading position.
 */
public class FolioViewController
{
    /**
     * Set from the application graph at the top of the constructor, before the change handler can
     * run and use it.
     */
    @Inject ThreadUtils _threadUtils;

    private final Folio _folio;
    private final FolioDrawerLayout _view;
    private final FrameLayout _articleFrame;
    private ArticleViewController _articleController = null;
    /**
     * Index of the article now shown; -1 means none, so the first call with any valid index builds
     * a view.
     */
    private int _shownIndex = -1;

    private final Signal.Handler<Folio> _folioChangedHandler = new Signal.Handler<Folio>()
    {
        @Override
        public void onDispatch(Folio payload)
        {
            // Views may only be touched on the UI thread, so the update is posted there whichever
            // thread dispatches the change.
            _threadUtils.runOnUiThread(new Runnable()
            {
                @Override
                public void run()
                {
                    showFocusedArticle();
                }
            });
        }
    };

    public FolioViewController(Folio folio, Context context)
    {
        MainApplication.getApplication().getApplicationGraph().inject(this);
        _folio = folio;
        _view = new FolioDrawerLayout(context);
        _articleFrame = new FrameLayout(context);
        _view.addView(_articleFrame, new DrawerLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        _view.addView(new TocListView(context, folio), new DrawerLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.LEFT));
        // Shows the current article before subscribing, so the frame is filled even if the folio
        // never changes.
        showFocusedArticle();
        _folio.getChangedSignal().add(_folioChangedHandler);
    }

    public View getView()
    {
        return _view;
    }

    /**
     * Stops following the folio and releases the article.
     */
    public void onDestroy()
    {
        _folio.getChangedSignal().remove(_folioChangedHandler);
        releaseArticle();
        _view.removeAllViews();
    }

    private void showFocusedArticle()
    {
        List<Article> articles = _folio.getArticles();
        /* At BEGINNING a right-bound folio shows its last article, as FolioActivity focuses it */
        int index = _folio.getScrollPosition().equals(ScrollPosition.BEGINNING) && _folio.isRightBinding()
                ? Math.max(articles.size() - 1, 0) : _folio.getScrollPosition().getFocusIndex();
        // Skips rebuilding when the same article is already shown, and ignores an index past the
        // end of the list.
        if (index != _shownIndex && index < articles.size())
        {
            releaseArticle();
            _shownIndex = index;
            _articleController = new ArticleViewController(articles.get(index), _articleFrame.getContext());
            _articleFrame.addView(_articleController.getView());
        }
    }

    private void releaseArticle()
    {
        if (_articleController != null)
        {
            _articleController.onDestroy();
            _articleFrame.removeAllViews();
            _articleController = null;
        }
    }
}
