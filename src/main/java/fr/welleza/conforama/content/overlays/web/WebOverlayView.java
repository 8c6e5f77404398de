/*
 * Declares a public web overlay class that defines no members.
 */
package fr.welleza.conforama.content.overlays.web;

public class WebOverlayView
{
}
