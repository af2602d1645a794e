package app.util.random;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

/**
 * Random numbers from the platform's ThreadLocalRandom.
 */
public final class PlatformRandom extends AbstractRandom {
    @Override
    public Random getRandom() {
        return ThreadLocalRandom.current();
    }
}
