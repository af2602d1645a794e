/*
 * Key object holding a size and an AdCounter built from the first constructor argument with zero
 * as its second value.
 */
package app.network;

import counters.AdCounter;
import counters.AdCounterDefaults;

public final class PaintKey {
    public final AdCounter paintHolder;
    public final int size;

    public PaintKey(int i, int size) {
        this.size = size;
        int defaultValue = AdCounterDefaults.DEFAULT_VALUE;
        this.paintHolder = new AdCounter(i, 0);
    }

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof PaintKey;
    }

    @Override
    public final int hashCode() {
        return PaintKey.class.hashCode();
    }
}
