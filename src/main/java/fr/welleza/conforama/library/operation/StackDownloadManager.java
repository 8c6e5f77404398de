/*
 * Implements DownloadManager with a constructor that takes the MainApplication but stores none of
 * it.
 */
package fr.welleza.conforama.library.operation;

import fr.welleza.conforama.MainApplication;

/**
 * The application's download manager.
 */
public class StackDownloadManager implements DownloadManager
{
    public StackDownloadManager(MainApplication application)
    {
    }
}
