/*
 * Singleton holding the library's folios in one SignalingHashMap keyed by folio id. getFolios
 * returns that same map, so callers read and edit it directly.
 */
package fr.welleza.conforama.library.model;

import fr.welleza.conforama.model.Folio;
import fr.welleza.conforama.signal.collection.SignalingHashMap;
import fr.welleza.conforama.signal.collection.SignalingMap;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The folios of the library, by id.
 */
@Singleton
public class LibraryModel
{
    private final SignalingMap<String, Folio> _folios = new SignalingHashMap<String, Folio>();

    @Inject
    public LibraryModel()
    {
    }

    public SignalingMap<String, Folio> getFolios()
    {
        return _folios;
    }
}
