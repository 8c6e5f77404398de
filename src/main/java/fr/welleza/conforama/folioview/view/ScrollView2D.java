/*
 * Declares ScrollView2D, a class with no fields or methods.
 */
package fr.welleza.conforama.folioview.view;

public class ScrollView2D
{
}
