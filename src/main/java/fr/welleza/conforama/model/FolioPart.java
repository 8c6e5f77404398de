/*
 * Gives a folio part the key-checked flags of its base, with the key passed in at construction.
 */
package fr.welleza.conforama.model;

import fr.welleza.conforama.utils.ModificationKey;

/**
 * A part of a folio, sharing its modification key.
 */
public class FolioPart extends ContentImpl
{
    public FolioPart(ModificationKey key)
    {
        super(key);
    }
}
