package compat;

import java.util.Random;

import app.util.random.AbstractRandom;

/**
 * Random numbers from one java.util.Random per thread.
 */
public final class FallbackRandom extends AbstractRandom {
    private final ThreadLocal<Random> perThread = ThreadLocal.withInitial(Random::new);

    public FallbackRandom(int mode) {
        super(mode);
    }

    @Override
    public Random getRandom() {
        return perThread.get();
    }
}
