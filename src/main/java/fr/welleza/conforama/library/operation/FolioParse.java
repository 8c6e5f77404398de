/*
 * Operation that fills in the tiles of a folio's articles by reading each article's XML with the
 * given reader. It moves the focused article to the front of the list, then walks the list. It
 * checks for cancellation before each article and skips articles that are not installed or already
 * have tiles.
 */
package fr.welleza.conforama.library.operation;

import android.content.Context;
import android.net.Uri;

import fr.welleza.conforama.foliomodel.parser.FolioXmlReader;
import fr.welleza.conforama.model.Article;
import fr.welleza.conforama.model.Folio;

import java.util.List;

/**
 * The lazy parse of a folio: reads the tiles of each installed article, the focused one first.
 */
public class FolioParse extends Operation<FolioParse.Progress>
{
    private final Folio _folio;
    private final int _focusIndex;
    private final FolioXmlReader _folioXmlReader;
    private final Context _context;

    public FolioParse(Folio folio, int focusIndex, FolioXmlReader folioXmlReader, Context context)
    {
        _folio = folio;
        _focusIndex = focusIndex;
        _folioXmlReader = folioXmlReader;
        _context = context;
    }

    public String getFolioId()
    {
        return _folio.getId();
    }

    @Override
    protected void work() throws Exception
    {
        /* Move the focused article to the front */
        List<Article> articles = _folio.getArticles();
        // An out-of-range focus index leaves the order alone; with articles A, B, C, D and focus
        // 2, the list becomes C, A, B, D.
        if (_focusIndex >= 0 && _focusIndex < articles.size())
        {
            articles.add(0, articles.remove(_focusIndex));
        }
        for (Article article : articles)
        {
            if (isCancelled())
            {
                return;
            }
            if (article.isInstalled() && article.getTiles() == null)
            {
                /* Tile files resolve against the article file's directory */
                String path = article.getPath();
                Uri folderUri = _folio.getFolderUri();
                // For the path "a/b.xml", tiles resolve against the folder URI plus "a"; a path
                // without a slash uses the folder URI itself.
                Uri articleFolderUri = path.contains("/")
                        ? Uri.withAppendedPath(folderUri, path.substring(0, path.lastIndexOf('/'))) : folderUri;
                article.setTiles(_folioXmlReader.readArticleXml(
                        _context.getContentResolver().openInputStream(Uri.withAppendedPath(folderUri, path)),
                        articleFolderUri));
            }
        }
    }

    /**
     * The progress type of a folio parse.
     */
    public static class Progress
    {
    }
}
