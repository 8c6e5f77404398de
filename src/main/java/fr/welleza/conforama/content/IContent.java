/*
 * Lets any view expose its lifecycle delegate for ready-state tracking.
 */
package fr.welleza.conforama.content;

import fr.welleza.conforama.content.delegates.IContentLifecycle;

/**
 * A piece of folio content: a view whose lifecycle tells when it can be displayed.
 */
public interface IContent
{
    IContentLifecycle getLifecycleDelegate();
}
