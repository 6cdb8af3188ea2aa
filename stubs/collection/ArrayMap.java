/*
 * Unlike androidx ArrayMap, which orders entries by key hash, this stub indexes entries in
 * insertion order, and removing a stored key throws UnsupportedOperationException.
 */
package collection;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

/**
 * Stand-in for the collection library's ArrayMap: entries kept in insertion order in two lists,
 * reachable by index. equals, hashCode, toString, getOrDefault and putAll come from AbstractMap.
 */
public class ArrayMap<K, V> extends AbstractMap<K, V> {
    public int mSize;
    final ArrayList<K> keys = new ArrayList<>();
    final ArrayList<V> values = new ArrayList<>();

    public K keyAt(int index) {
        return keys.get(index);
    }

    public V valueAt(int index) {
        return values.get(index);
    }

    public int indexOfKey(Object key) {
        return keys.indexOf(key);
    }

    @Override
    public V put(K key, V value) {
        int index = indexOfKey(key);
        if (index >= 0) {
            return values.set(index, value);
        }
        keys.add(key);
        values.add(value);
        mSize++;
        return null;
    }

    @Override
    public Set<Entry<K, V>> entrySet() {
        return new AbstractSet<Entry<K, V>>() {
            @Override
            public Iterator<Entry<K, V>> iterator() {
                return new Iterator<Entry<K, V>>() {
                    int index;

                    @Override
                    public boolean hasNext() {
                        return index < mSize;
                    }

                    @Override
                    public Entry<K, V> next() {
                        return new SimpleImmutableEntry<>(keys.get(index), values.get(index++));
                    }
                };
            }

            @Override
            public int size() {
                return mSize;
            }
        };
    }
}
