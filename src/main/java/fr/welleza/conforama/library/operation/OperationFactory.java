/*
 * Singleton that builds operations. Each FolioParse it makes shares this factory's injected
 * FolioXmlReader and Context, and gets its folio and focus index from the caller.
 */
package fr.welleza.conforama.library.operation;

import android.content.Context;

import fr.welleza.conforama.foliomodel.parser.FolioXmlReader;
import fr.welleza.conforama.model.Folio;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Creates the library's operations.
 */
@Singleton
public class OperationFactory
{
    @Inject FolioXmlReader _folioXmlReader;
    @Inject Context _context;

    @Inject
    public OperationFactory()
    {
    }

    public FolioParse createFolioParse(Folio folio, int focusIndex)
    {
        return new FolioParse(folio, focusIndex, _folioXmlReader, _context);
    }
}
