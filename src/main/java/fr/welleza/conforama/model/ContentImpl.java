/*
 * Keeps two persisted flags, installed and viewable, and lets them change only when the caller
 * passes the exact key object given at construction. Each successful set calls onChanged, which
 * subclasses override to announce the change.
 */
package fr.welleza.conforama.model;

import com.j256.ormlite.field.DatabaseField;

import fr.welleza.conforama.utils.ModificationKey;

/**
 * Content with installed and viewable flags that only the holder of its modification key may change.
 */
public class ContentImpl
{
    /**
     * Kept only in memory, since it has no column annotation.
     */
    private ModificationKey modificationKey;

    @DatabaseField(columnName = "installed")
    private boolean _installed = false;

    @DatabaseField(columnName = "viewable")
    private boolean _viewable = false;

    /**
     * No-argument constructor for the database library; it leaves the key null.
     */
    ContentImpl()
    {
    }

    public ContentImpl(ModificationKey key)
    {
        modificationKey = key;
    }

    public boolean isInstalled()
    {
        return _installed;
    }

    public boolean isViewable()
    {
        return _viewable;
    }

    public void setInstalled(ModificationKey key, boolean installed)
    {
        checkKey(key);
        _installed = installed;
        onChanged();
    }

    public void setViewable(ModificationKey key, boolean viewable)
    {
        checkKey(key);
        _viewable = viewable;
        onChanged();
    }

    /**
     * Called after a flag is set.
     */
    protected void onChanged()
    {
    }

    private void checkKey(ModificationKey key)
    {
        // Compares identity, not equals, so only the very same key instance passes.
        if (key != modificationKey)
        {
            throw new IllegalArgumentException("Wrong modification key");
        }
    }
}
