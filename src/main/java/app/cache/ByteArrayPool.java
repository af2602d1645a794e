/*
 * Supplies a new 4096-byte array on every create call and passes its capacity up to the
 * ObjectFactory parent.
 */
package app.cache;

public final class ByteArrayPool extends ObjectFactory {
    @Override
    public final Object create() {
        return new byte[4096];
    }

    public ByteArrayPool(int capacity) {
        super(capacity);
    }
}
