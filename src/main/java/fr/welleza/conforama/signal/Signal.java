/*
 * Keeps handlers in a concurrent map from handler to a once flag; dispatch walks a live view of
 * that map and calls each handler with the payload.
 */
package fr.welleza.conforama.signal;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Dispatches a payload to its handlers, on the dispatching thread. Handlers may be added, removed and
 * dispatched to from any thread.
 *
 * @param <T> the payload type
 */
public class Signal<T>
{
    /* Each handler and whether it is called only once */
    private final Map<Handler<T>, Boolean> _handlers = new ConcurrentHashMap<Handler<T>, Boolean>();

    public void add(Handler<T> handler)
    {
        // Re-adding a handler replaces its flag, so add after addOnce makes it permanent.
        _handlers.put(handler, Boolean.FALSE);
    }

    /**
     * Adds a handler that is removed before it is first called.
     */
    public void addOnce(Handler<T> handler)
    {
        _handlers.put(handler, Boolean.TRUE);
    }

    public void remove(Handler<T> handler)
    {
        _handlers.remove(handler);
    }

    public void dispatch(T payload)
    {
        for (Map.Entry<Handler<T>, Boolean> entry : _handlers.entrySet())
        {
            /* A once handler runs only if this thread is the one that removed it */
            if (!entry.getValue() || _handlers.remove(entry.getKey()) != null)
            {
                entry.getKey().onDispatch(payload);
            }
        }
    }

    /**
     * Receives the payloads of a signal.
     */
    public interface Handler<T>
    {
        void onDispatch(T payload);
    }
}
