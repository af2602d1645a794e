package app.util.random;

import java.io.Serializable;

/**
 * The default random source: every draw goes to RandomDefaults.DEFAULT_RANDOM. It serializes as
 * RandomSingleton, which reads back as this one instance.
 */
public final class RandomSource extends RandomDefaults implements Serializable {
    public RandomSource(Object marker) {
    }

    private Object writeReplace() {
        return RandomSingleton.INSTANCE;
    }

    @Override
    public int nextBits(int bitCount) {
        return DEFAULT_RANDOM.nextBits(bitCount);
    }

    @Override
    public int nextInt() {
        return DEFAULT_RANDOM.nextInt();
    }

    @Override
    public long nextLong() {
        return DEFAULT_RANDOM.nextLong();
    }

    @Override
    public int nextIntRange(int from, int until) {
        return DEFAULT_RANDOM.nextIntRange(from, until);
    }

    @Override
    public long nextLongInRange(long from, long until) {
        return DEFAULT_RANDOM.nextLongInRange(from, until);
    }
}
