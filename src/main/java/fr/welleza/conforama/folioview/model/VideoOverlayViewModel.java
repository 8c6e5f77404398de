/*
 * Declares VideoOverlayViewModel, a class with no fields or methods.
 */
package fr.welleza.conforama.folioview.model;

public class VideoOverlayViewModel
{
}
