/*
 * Declares CoverView, a class with no fields or methods.
 */
package fr.welleza.conforama.library;

public class CoverView
{
}
