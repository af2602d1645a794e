/*
 * Holds one shared byte-array pool, created with capacity 128, for the whole program.
 */
package app.cache;

public abstract class BufferPools {

    public static final ByteArrayPool byteArrayPool = new ByteArrayPool(128);

}
