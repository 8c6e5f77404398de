/*
 * Lets overlay views expose a mutable Data record holding their id string.
 */
package fr.welleza.conforama.content.overlays;

/**
 * A content overlay, known by the id of its data.
 */
public interface IOverlayView
{
    Data getData();

    /**
     * The data of an overlay.
     */
    class Data
    {
        public String id;
    }
}
