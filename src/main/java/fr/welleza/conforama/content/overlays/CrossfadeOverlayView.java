/*
 * Declares a public overlay view class that defines no members.
 */
package fr.welleza.conforama.content.overlays;

public class CrossfadeOverlayView
{
}
