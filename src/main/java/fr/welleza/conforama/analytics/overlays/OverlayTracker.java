/*
 * Declares a public overlay tracking class without any fields or methods.
 */
package fr.welleza.conforama.analytics.overlays;

public class OverlayTracker
{
}
