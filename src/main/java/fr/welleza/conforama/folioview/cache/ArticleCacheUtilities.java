/*
 * Declares a public cache class with no fields or methods.
 */
package fr.welleza.conforama.folioview.cache;

public class ArticleCacheUtilities
{
}
