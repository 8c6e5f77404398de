/*
 * Declares a map exposing add and remove signals whose payloads are lists of values.
 */
package fr.welleza.conforama.signal.collection;

import fr.welleza.conforama.signal.Signal;

import java.util.List;
import java.util.Map;

/**
 * A map that signals the values it gains and loses.
 */
public interface SignalingMap<K, V> extends Map<K, V>
{
    Signal<List<V>> getAddSignal();

    Signal<List<V>> getRemoveSignal();

    /**
     * @return a plain snapshot of the map
     */
    Map<K, V> clone();
}
