package kotlin.collections;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

/**
 * The app's own map base in this package (not the Kotlin library's): a map given by its entry set
 * (createEntries), its values (createValues), its key set (createKeys) and its size (mapSize).
 */
public abstract class AbstractMapBase<K, V> extends AbstractMap<K, V> {
    /** kind of the map: 0 for a read-only one. */
    public final int kind;

    protected AbstractMapBase(int kind) {
        this.kind = kind;
    }

    public abstract Set<?> createEntries();

    public abstract Collection<?> createValues();

    public abstract Set<?> createKeys();

    public abstract int mapSize();

    @Override
    @SuppressWarnings("unchecked")
    public final Set<Map.Entry<K, V>> entrySet() {
        return (Set<Map.Entry<K, V>>) createEntries();
    }

    @Override
    @SuppressWarnings("unchecked")
    public final Set<K> keySet() {
        return (Set<K>) createKeys();
    }

    @Override
    @SuppressWarnings("unchecked")
    public final Collection<V> values() {
        return (Collection<V>) createValues();
    }

    @Override
    public final int size() {
        return mapSize();
    }
}
