/*
 * Holds one content's ready state and notifies registered handlers, passing the content, each time
 * setReadyState changes it.
 */
package fr.welleza.conforama.content.delegates;

import fr.welleza.conforama.content.IContent;
import fr.welleza.conforama.signal.Signal;
import fr.welleza.conforama.signal.SignalFactory;

/**
 * Keeps a content's ready state and dispatches the content when it changes.
 */
public class ContentLifecycleDelegate implements IContentLifecycle
{
    private final IContent _content;
    private final Signal<IContent> _readyToDisplaySignal;
    /**
     * Volatile so a state written on one thread is visible to readers on others; every content
     * starts NOT_READY.
     */
    private volatile ReadyState _readyState = ReadyState.NOT_READY;

    public ContentLifecycleDelegate(IContent content, SignalFactory signalFactory)
    {
        _content = content;
        _readyToDisplaySignal = signalFactory.createSignal();
    }

    @Override
    public ReadyState getReadyState()
    {
        return _readyState;
    }

    public void setReadyState(ReadyState readyState)
    {
        // Setting the same state again is ignored, so handlers hear only real changes.
        if (_readyState != readyState)
        {
            _readyState = readyState;
            // Dispatched after the write, so handlers reading getReadyState see the new value.
            _readyToDisplaySignal.dispatch(_content);
        }
    }

    @Override
    public void addReadyToDisplayHandler(Signal.Handler<IContent> handler)
    {
        _readyToDisplaySignal.add(handler);
    }

    @Override
    public void removeReadyToDisplayHandler(Signal.Handler<IContent> handler)
    {
        _readyToDisplaySignal.remove(handler);
    }
}
