/*
 * Declares FolioDataApi, a class with no fields or methods.
 */
package fr.welleza.conforama.jsapi;

public class FolioDataApi
{
}
