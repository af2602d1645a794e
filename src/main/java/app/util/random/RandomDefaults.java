/*
 * Base random generator whose only abstract method is nextBits; nextInt, nextLong and the ranged
 * draws are all built on it. The static block creates INSTANCE and picks DEFAULT_RANDOM by SDK
 * level. It uses FallbackRandom when the level is unknown or at least 34, and PlatformRandom below
 * that.
 */
package app.util.random;

import org.jetbrains.annotations.NotNull;

import compat.FallbackRandom;
import download.M3u8DownloadTask;
import platform.BuildInfo;

public abstract class RandomDefaults {
    public static final AbstractRandom DEFAULT_RANDOM;
    @NotNull
    public static final RandomSource INSTANCE;

    static {
        RandomSource source = new RandomSource(null);
        INSTANCE = source;
        AbstractRandom platformDefault;
        Integer num = BuildInfo.sdkInt;
        if (num == null || num.intValue() >= 34) {
            platformDefault = new FallbackRandom(0);
        } else {
            platformDefault = new PlatformRandom();
        }
        DEFAULT_RANDOM = platformDefault;
    }

    public int nextIntRange(int from, int until) {
        // An empty or reversed range throws IllegalArgumentException with a message built from
        // both bounds.
        if (until <= from) {
            String message = M3u8DownloadTask.formatRangeError(from, until);
            throw new IllegalArgumentException(message.toString());
        }
        int range = until - from;
        // Integer.MIN_VALUE is excluded here because it is the wrapped value of 2^31, for example
        // from -2^31 to 0. The power-of-two branch then draws 31 bits for it.
        if (range <= 0 && range != Integer.MIN_VALUE) {
            // the range overflowed, so draw until a value falls inside it
            int number;
            do {
                number = nextInt();
            } while (from > number || number >= until);
            return number;
        }
        int result;
        // For a power-of-two range, exactly that many bits are taken. For example, range 8 has 28
        // leading zeros, so 3 bits give 0..7.
        if ((-range & range) == range) {
            result = nextBits(31 - Integer.numberOfLeadingZeros(range));
        } else {
            int value;
            int bits;
            do {
                bits = nextInt() >>> 1;
                value = bits % range;
            } while (range - 1 + (bits - value) < 0);
            result = value;
        }
        return from + result;
    }

    public int nextInt() {
        return nextBits(32);
    }

    public long nextLong() {
        return ((long) nextInt() << 32) + nextInt();
    }

    public long nextLongInRange(long from, long until) {
        if (until <= from) {
            String message = M3u8DownloadTask.formatRangeError(from, until);
            throw new IllegalArgumentException(message.toString());
        }
        long range = until - from;
        if (range > 0L) {
            long result;
            // Power-of-two ranges are split into 32-bit halves. For example, 2^40 has a high half
            // of 256, so 8 random bits go above 32 full low bits, covering 0 to 2^40 - 1. A high
            // half of 1 means 2^32, which takes one unsigned int.
            if ((-range & range) == range) {
                int low = (int) range;
                int high = (int) (range >>> 32);
                if (low != 0) {
                    int bits = nextBits(31 - Integer.numberOfLeadingZeros(low));
                    result = bits & 0xffffffffL;
                } else if (high != 1) {
                    result = ((long) nextBits(31 - Integer.numberOfLeadingZeros(high)) << 32) + (nextInt() & 0xffffffffL);
                } else {
                    int bits = nextInt();
                    result = bits & 0xffffffffL;
                }
            } else {
                long bits;
                do {
                    bits = nextLong() >>> 1;
                    result = bits % range;
                } while (range - 1L + (bits - result) < 0L);
            }
            return from + result;
        }
        // the range overflowed, so draw until a value falls inside it
        long result;
        // This path also catches a range equal to Long.MIN_VALUE, which fails range > 0. Whole
        // longs are drawn until one falls in [from, until).
        do {
            result = nextLong();
        } while (from > result || result >= until);
        return result;
    }

    public long nextLongUntil(long until) {
        return nextLongInRange(0L, until);
    }

    public abstract int nextBits(int bitCount);
}
