/*
 * Holds an article's fixed id, title, path and trust flag, a named anchor that can be taken once,
 * and a tile list that arrives after construction. setTiles writes the list to a volatile field
 * and only then dispatches the tiles-parsed signal with this article, so any thread can either
 * poll getTiles or wait on the signal. Flag changes go through the modification key checks
 * inherited from the base.
 */
package fr.welleza.conforama.model;

import fr.welleza.conforama.foliomodel.Tile;
import fr.welleza.conforama.signal.Signal;
import fr.welleza.conforama.utils.ModificationKey;

import java.util.List;

/**
 * An article of a folio. Its tiles are known once the lazy parse has read its file.
 */
public class Article extends FolioPart
{
    private final String _id;
    private final String _title;
    private final String _path;
    private final boolean _trustedContent;
    private String _namedAnchor;
    private volatile List<Tile> _tiles = null;
    private final Signal<Article> _tilesParsedSignal = new Signal<Article>();

    /**
     * @param path the article file, relative to the folio directory
     */
    public Article(ModificationKey key, String id, String title, String path, boolean trustedContent, String namedAnchor)
    {
        super(key);
        _id = id;
        _title = title;
        _path = path;
        _trustedContent = trustedContent;
        _namedAnchor = namedAnchor;
    }

    public String getId()
    {
        return _id;
    }

    public String getTitle()
    {
        return _title;
    }

    public String getPath()
    {
        return _path;
    }

    /**
     * @return the first segment of the article's path
     */
    public String getLocalStorageId()
    {
        // Splits on slashes and takes the first piece, so "issue1/page.html" gives "issue1"; a
        // path with no slash comes back whole.
        return _path.split("/")[0];
    }

    public boolean isTrustedContent()
    {
        return _trustedContent;
    }

    /**
     * @return the anchor to open the article at, once: later calls return null
     */
    public synchronized String getAndResetNamedAnchor()
    {
        String anchor = _namedAnchor;
        // Cleared under the same lock as the read, so two callers never both get the anchor.
        _namedAnchor = null;
        return anchor;
    }

    /**
     * @return the tiles, or null while the article is not parsed
     */
    public List<Tile> getTiles()
    {
        return _tiles;
    }

    public void setTiles(List<Tile> tiles)
    {
        // Stored before dispatching so handlers that call getTiles see the new list; a handler
        // added after this call is never told, so check getTiles first.
        _tiles = tiles;
        _tilesParsedSignal.dispatch(this);
    }

    public Signal<Article> getTilesParsedSignal()
    {
        return _tilesParsedSignal;
    }
}
