/*
 * Saves any annotated model object by looking up the DAO for its runtime class and inserting or
 * updating its row.
 */
package fr.welleza.conforama.persistence;

import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Saves model objects to the application's database.
 */
@Singleton
public class PersistenceManager
{
    private final ApplicationOpenHelper _openHelper;

    @Inject
    public PersistenceManager(ApplicationOpenHelper openHelper)
    {
        _openHelper = openHelper;
    }

    /**
     * Inserts the object's row, or updates it when its id is stored already.
     */
    @SuppressWarnings("unchecked")
    public <T> void save(T object) throws SQLException
    {
        // Uses the object's actual class, so a subclass needs its own table mapping.
        Dao<T, ?> dao = _openHelper.getDao((Class<T>) object.getClass());
        dao.createOrUpdate(object);
    }
}
