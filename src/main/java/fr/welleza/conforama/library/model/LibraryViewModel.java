/*
 * Declares LibraryViewModel, a class with no fields or methods.
 */
package fr.welleza.conforama.library.model;

public class LibraryViewModel
{
}
