package kotlin.collections;

import java.util.AbstractCollection;
import java.util.Iterator;
import java.util.Map;

/**
 * The app's own class in this package (not the Kotlin library's): the values of a map, as a
 * read-only view that follows the map.
 */
public final class u3d70<V> extends AbstractCollection<V> {
    private final Map<?, V> map;

    public u3d70(Map<?, V> map) {
        this.map = map;
    }

    @Override
    public Iterator<V> iterator() {
        final Iterator<? extends Map.Entry<?, V>> entries = map.entrySet().iterator();
        return new Iterator<V>() {
            @Override
            public boolean hasNext() {
                return entries.hasNext();
            }

            @Override
            public V next() {
                return entries.next().getValue();
            }
        };
    }

    @Override
    public int size() {
        return map.size();
    }

    @Override
    public boolean contains(Object value) {
        return map.containsValue(value);
    }
}
