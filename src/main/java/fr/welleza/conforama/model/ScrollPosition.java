/*
 * Wraps an immutable focus index; BEGINNING is one shared instance at index zero, which
 * Folio.persist stores as focusIndex 0.
 */
package fr.welleza.conforama.model;

/**
 * A reading position in a folio: the index of the focused article.
 */
public class ScrollPosition
{
    /**
     * The position of a folio that has not been read yet.
     */
    public static final ScrollPosition BEGINNING = new ScrollPosition(0);

    private final int _focusIndex;

    public ScrollPosition(int focusIndex)
    {
        _focusIndex = focusIndex;
    }

    public int getFocusIndex()
    {
        return _focusIndex;
    }
}
