/*
 * Declares a public controller class that defines no members.
 */
package fr.welleza.conforama.folioview.controller;

public class ArticleContentViewController
{
}
