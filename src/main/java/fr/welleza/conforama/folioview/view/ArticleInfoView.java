/*
 * Declares ArticleInfoView, a class with no fields or methods.
 */
package fr.welleza.conforama.folioview.view;

public class ArticleInfoView
{
}
