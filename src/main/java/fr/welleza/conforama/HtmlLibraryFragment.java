/*
 * Declares a public class with no fields, constructors or methods.
 */
package fr.welleza.conforama;

public class HtmlLibraryFragment
{
}
