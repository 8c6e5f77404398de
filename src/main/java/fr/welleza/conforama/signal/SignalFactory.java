/*
 * Hands out a new, independent signal on each call; the factory itself holds no state.
 */
package fr.welleza.conforama.signal;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Creates signals for the classes that get it injected.
 */
@Singleton
public class SignalFactory
{
    @Inject
    public SignalFactory()
    {
    }

    public <T> Signal<T> createSignal()
    {
        return new Signal<T>();
    }
}
