package kotlin.collections;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

/**
 * The app's own map base in this package (not the Kotlin library's): a map given by its entry set
 * (ਧ), its values (Რ), its key set (㐈) and its size (䇩).
 */
public abstract class u3faf_2<K, V> extends AbstractMap<K, V> {
    /** kind of the map: 0 for a read-only one. */
    public final int kind;

    protected u3faf_2(int kind) {
        this.kind = kind;
    }

    public abstract Set<?> ਧ();

    public abstract Collection<?> Რ();

    public abstract Set<?> 㐈();

    public abstract int 䇩();

    @Override
    @SuppressWarnings("unchecked")
    public final Set<Map.Entry<K, V>> entrySet() {
        return (Set<Map.Entry<K, V>>) ਧ();
    }

    @Override
    @SuppressWarnings("unchecked")
    public final Set<K> keySet() {
        return (Set<K>) 㐈();
    }

    @Override
    @SuppressWarnings("unchecked")
    public final Collection<V> values() {
        return (Collection<V>) Რ();
    }

    @Override
    public final int size() {
        return 䇩();
    }
}
