/*
 * Abstract body that can be closed, read through a buffered Okio source, or peeked.
 */
package app.network;

import java.io.Closeable;
import java.io.IOException;

import okio.BufferedSource;

public abstract class CloseableBody implements Closeable {
    public abstract BufferedSource openSource() throws IOException;

    public abstract com.bumptech.glide.u3408_2 peekBody();
}
