package fr.welleza.conforama.utils;

/**
 * An opaque token: only the holder of a content's key may change its state.
 */
public class ModificationKey
{
}
