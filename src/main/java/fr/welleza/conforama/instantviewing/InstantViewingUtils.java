/*
 * Declares InstantViewingUtils, a class with no fields or methods.
 */
package fr.welleza.conforama.instantviewing;

public class InstantViewingUtils
{
}
