package app.cache;

import java.util.ArrayDeque;

/**
 * A bounded pool: acquire hands out a kept instance or a new one from create(); release keeps an
 * instance for reuse while fewer than capacity are kept; close drops them all.
 */
public abstract class ObjectFactory implements ReusablePool {
    public final int capacity;
    private final ArrayDeque<Object> kept = new ArrayDeque<>();

    public ObjectFactory(int capacity) {
        this.capacity = capacity;
    }

    public abstract Object create();

    @Override
    public final Object acquire() {
        synchronized (kept) {
            Object instance = kept.pollFirst();
            if (instance != null) {
                return instance;
            }
        }
        return create();
    }

    @Override
    public final void release(Object obj) {
        synchronized (kept) {
            if (kept.size() < capacity) {
                kept.addFirst(obj);
            }
        }
    }

    @Override
    public final void close() {
        synchronized (kept) {
            kept.clear();
        }
    }
}
