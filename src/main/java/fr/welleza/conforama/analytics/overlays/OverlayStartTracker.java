/*
 * Declares a public overlay tracking class with no members.
 */
package fr.welleza.conforama.analytics.overlays;

public class OverlayStartTracker
{
}
