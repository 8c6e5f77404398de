/*
 * A white list of the folio's article titles, meant as the left drawer of a DrawerLayout. Tapping
 * a row asks the injected NavigationController to go to that article, which first saves the
 * current position. The drawer then closes.
 */
package fr.welleza.conforama.folioview.toc;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import fr.welleza.conforama.MainApplication;
import fr.welleza.conforama.folioview.controller.NavigationController;
import fr.welleza.conforama.model.Article;
import fr.welleza.conforama.model.Folio;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The table of contents: the folio's article titles. A pick moves to the article and closes the
 * drawer.
 */
public class TocListView extends ListView
{
    @Inject NavigationController _navigationController;

    public TocListView(Context context, Folio folio)
    {
        super(context);
        MainApplication.getApplication().getApplicationGraph().inject(this);
        // Titles keep the article order, so a row's position is also its article index.
        List<String> titles = new ArrayList<String>();
        for (Article article : folio.getArticles())
        {
            titles.add(article.getTitle());
        }
        setBackgroundColor(Color.WHITE);
        setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, titles));
        setOnItemClickListener(new OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                // The close call that follows needs the parent to be a DrawerLayout; the folio
                // controller adds this view to one with left gravity.
                _navigationController.goToArticle(position);
                ((DrawerLayout) getParent()).closeDrawer(TocListView.this);
            }
        });
    }
}
