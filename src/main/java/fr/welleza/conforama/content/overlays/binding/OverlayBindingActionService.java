/*
 * Declares a public overlay binding class with no fields or methods.
 */
package fr.welleza.conforama.content.overlays.binding;

public class OverlayBindingActionService
{
}
