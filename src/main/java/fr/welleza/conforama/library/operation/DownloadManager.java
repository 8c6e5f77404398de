package fr.welleza.conforama.library.operation;

/**
 * Downloads folio content.
 */
public interface DownloadManager
{
}
