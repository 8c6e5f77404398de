/*
 * Models a folio with a fixed id, title, orientation support, binding side, directory and ordered
 * articles, plus a reading position and the inherited flags. Setting the reading position or
 * either flag runs onChanged, which dispatches the changed signal with this folio. persist copies
 * the position's focus index into a column and saves the row through the application's persistence
 * manager, keyed by id.
 */
package fr.welleza.conforama.model;

import android.net.Uri;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import fr.welleza.conforama.MainApplication;
import fr.welleza.conforama.foliomodel.SupportedOrientations;
import fr.welleza.conforama.persistence.PersistenceManager;
import fr.welleza.conforama.signal.Signal;
import fr.welleza.conforama.utils.ModificationKey;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A folio (magazine issue): its articles, reading position and flags. The change signal fires when its
 * flags or reading position change.
 */
@DatabaseTable(tableName = "folio")
public class Folio extends ContentImpl
{
    /**
     * Primary key column, so saving twice with the same id updates one row.
     */
    @DatabaseField(id = true, columnName = "id")
    private String _id;

    /**
     * Written only by persist, where it takes the scroll position's index at save time.
     */
    @DatabaseField(columnName = "focusIndex")
    private int _focusIndex;

    private String _title;
    private SupportedOrientations _supportedOrientations;
    private boolean _rightBinding;
    private Uri _folderUri;
    /**
     * Insertion-ordered, so getArticles keeps the constructor's order; an article with a repeated
     * id replaces the earlier one in its first slot.
     */
    private final Map<String, Article> _partsMap = new LinkedHashMap<String, Article>();
    private volatile ScrollPosition _scrollPosition = ScrollPosition.BEGINNING;
    private final Signal<Folio> _changedSignal = new Signal<Folio>();

    /**
     * For the database library; fields without column annotations stay unset here.
     */
    Folio()
    {
    }

    public Folio(ModificationKey key, String id, String title, SupportedOrientations supportedOrientations,
                 boolean rightBinding, Uri folderUri, List<Article> articles)
    {
        super(key);
        _id = id;
        _title = title;
        _supportedOrientations = supportedOrientations;
        _rightBinding = rightBinding;
        _folderUri = folderUri;
        for (Article article : articles)
        {
            _partsMap.put(article.getId(), article);
        }
    }

    public String getId()
    {
        return _id;
    }

    public String getTitle()
    {
        return _title;
    }

    public SupportedOrientations getSupportedOrientations()
    {
        return _supportedOrientations;
    }

    public boolean isRightBinding()
    {
        return _rightBinding;
    }

    /**
     * @return the folio directory, against which article paths resolve
     */
    public Uri getFolderUri()
    {
        return _folderUri;
    }

    /**
     * @return the last segment of the folio directory
     */
    public String getLocalStorageId()
    {
        // A directory Uri ending in "/folios/issue1" gives "issue1".
        return _folderUri.getLastPathSegment();
    }

    public List<Article> getArticles()
    {
        // A copy, so changing the returned list leaves the folio alone.
        return new ArrayList<Article>(_partsMap.values());
    }

    /**
     * @return the articles by id
     */
    public Map<String, Article> getPartsMap()
    {
        // The live map, not a copy.
        return _partsMap;
    }

    public ScrollPosition getScrollPosition()
    {
        return _scrollPosition;
    }

    public void setScrollPosition(ScrollPosition scrollPosition)
    {
        _scrollPosition = scrollPosition;
        onChanged();
    }

    public Signal<Folio> getChangedSignal()
    {
        return _changedSignal;
    }

    @Override
    protected void onChanged()
    {
        // Overrides the base hook so setInstalled and setViewable dispatch too, even when the new
        // value equals the old.
        _changedSignal.dispatch(this);
    }

    /**
     * Stores the folio's id, focus index and flags.
     */
    public void persist() throws SQLException
    {
        // Taken first because the position object itself has no column.
        _focusIndex = _scrollPosition.getFocusIndex();
        MainApplication.getApplication().getApplicationGraph().get(PersistenceManager.class).save(this);
    }
}
