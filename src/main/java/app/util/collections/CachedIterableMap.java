/*
 * Indexes every node by key in a HashMap so lookups skip the linear scan; putIfAbsent and remove
 * are overridden to keep that index in step with the list.
 */
package app.util.collections;

import java.util.HashMap;
import java.util.Map;

/**
 * With this we minimize searching through collection
 */
public class CachedIterableMap extends LinkedEntryMap {

    private final HashMap cache = new HashMap();

    @Override
    protected Node findNode(Object key) {
        return (Node) cache.get(key);
    }

    public boolean contains(Object obj) {
        return this.cache.containsKey(obj);
    }

    @Override
    public Object putIfAbsent(Object key, Object value) {
        Node existing = findNode(key);
        if (existing != null) {
            return existing.value;
        }
        cache.put(key, addNode(key, value));
        return null;
    }

    @Override
    public Object remove(Object key) {
        Object removed = super.remove(key);
        cache.remove(key);
        return removed;
    }

    /**
     * Returns the entry inserted just before the key's, for example b for key c in a, b, c; null
     * for the first key or an absent one.
     */
    public Map.Entry getCachedEntry(Object key) {
        if (contains(key)) {
            return ((Node) cache.get(key)).prev;
        }
        return null;
    }
}
