/*
 * Declares TocListItemView, a class with no fields or methods.
 */
package fr.welleza.conforama.folioview.toc;

public class TocListItemView
{
}
