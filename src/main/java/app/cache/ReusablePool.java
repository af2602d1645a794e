/*
 * Contract for a closeable pool: acquire hands out an object, and release takes one back.
 */
package app.cache;

import java.io.Closeable;

public interface ReusablePool extends Closeable {
    void release(Object obj);

    Object acquire();
}
