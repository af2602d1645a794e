/*
 * Adapts the java.util.Random returned by getRandom to the RandomDefaults methods, so the ranged
 * helpers there draw from it.
 */
package app.util.random;

import java.util.Random;

public abstract class AbstractRandom extends RandomDefaults {
    public AbstractRandom() {
    }

    public abstract Random getRandom();

    @Override // app.util.random.RandomDefaults
    public final int nextBits(int bitCount) {
        // Keeps the top bitCount bits. The mask (-bitCount) >> 31 is all ones for 1..32 but zero
        // for 0, so nextBits(0) returns 0 even though the shift by 32 wraps to a shift of 0.
        return (-bitCount) >> 31 & (getRandom().nextInt() >>> (32 - bitCount));
    }

    @Override // app.util.random.RandomDefaults
    public final int nextInt() {
        return getRandom().nextInt();
    }

    @Override // app.util.random.RandomDefaults
    public final long nextLong() {
        return getRandom().nextLong();
    }

    public final int nextIntUpTo(int until) {
        return getRandom().nextInt(until);
    }

    public AbstractRandom(int mode) {
    }
}
