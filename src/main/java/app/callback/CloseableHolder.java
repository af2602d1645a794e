package app.callback;

import java.io.Closeable;

/**
 * Holds the resource that a forwarding source owns and closes together with itself.
 */
public final class CloseableHolder {
    public final Closeable closeable;

    public CloseableHolder(Closeable closeable) {
        this.closeable = closeable;
    }
}
