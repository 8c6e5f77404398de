/*
 * Lists orientation choices; FolioXmlReader maps unknown or missing values to NONE.
 */
package fr.welleza.conforama.foliomodel;

/**
 * The orientations a folio can be read in.
 */
public enum SupportedOrientations
{
    NONE, PORTRAIT_ONLY, LANDSCAPE_ONLY, BOTH
}
