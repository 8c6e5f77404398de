/*
 * Defines how content exposes readiness: a state to read plus handlers to register for its
 * changes.
 */
package fr.welleza.conforama.content.delegates;

import fr.welleza.conforama.content.IContent;
import fr.welleza.conforama.signal.Signal;

/**
 * The ready state of a content, and the handlers told when it changes.
 */
public interface IContentLifecycle
{
    ReadyState getReadyState();

    /**
     * Handlers receive the content itself and read its state through getReadyState.
     */
    void addReadyToDisplayHandler(Signal.Handler<IContent> handler);

    void removeReadyToDisplayHandler(Signal.Handler<IContent> handler);

    /**
     * The ready states, least ready first.
     */
    enum ReadyState
    {
        NOT_READY, READY
    }
}
