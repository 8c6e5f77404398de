/*
 * An empty helper class that injection can build with no dependencies.
 */
package fr.welleza.conforama.folioview.controller;

import javax.inject.Inject;

/**
 * Helpers of the folio view.
 */
public class FolioViewUtils
{
    @Inject
    public FolioViewUtils()
    {
    }
}
