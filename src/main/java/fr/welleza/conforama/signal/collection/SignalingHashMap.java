/*
 * Extends HashMap so put and remove also dispatch one-element lists on its add and remove signals,
 * after the map has changed.
 */
package fr.welleza.conforama.signal.collection;

import fr.welleza.conforama.signal.Signal;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * A HashMap that dispatches the add signal when a new key is put and the remove signal when a key is
 * removed.
 */
public class SignalingHashMap<K, V> extends HashMap<K, V> implements SignalingMap<K, V>
{
    private final Signal<List<V>> _addSignal = new Signal<List<V>>();
    private final Signal<List<V>> _removeSignal = new Signal<List<V>>();

    @Override
    public Signal<List<V>> getAddSignal()
    {
        return _addSignal;
    }

    @Override
    public Signal<List<V>> getRemoveSignal()
    {
        return _removeSignal;
    }

    @Override
    public V put(K key, V value)
    {
        // Checked first because put returns null both for a new key and for a key mapped to null.
        boolean isNew = !containsKey(key);
        V oldValue = super.put(key, value);
        if (isNew)
        {
            // Replacing an existing key's value dispatches nothing.
            _addSignal.dispatch(Collections.singletonList(value));
        }
        return oldValue;
    }

    @Override
    public V remove(Object key)
    {
        boolean existed = containsKey(key);
        V oldValue = super.remove(key);
        if (existed)
        {
            // A key mapped to null yields a list holding null.
            _removeSignal.dispatch(Collections.singletonList(oldValue));
        }
        return oldValue;
    }

    @Override
    public HashMap<K, V> clone()
    {
        // A shallow copy with no signals attached.
        return new HashMap<K, V>(this);
    }
}
