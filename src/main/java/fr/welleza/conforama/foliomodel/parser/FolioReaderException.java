/*
 * Checked exception for unreadable folio XML, always built around its underlying cause.
 */
package fr.welleza.conforama.foliomodel.parser;

/**
 * A folio or article file that can't be read.
 */
public class FolioReaderException extends Exception
{
    public FolioReaderException(Throwable cause)
    {
        super(cause);
    }
}
