/*
 * Body backed by a file at a path in an Okio FileSystem, opened lazily. openSource builds one
 * buffered source on its first call and returns that same source afterwards. close marks the body
 * closed and closes both that source and the extra resource. Both methods synchronize on the
 * instance, so opening and closing never interleave.
 */
package app.network;

import java.io.Closeable;
import java.io.IOException;

import okio.BufferedSource;
import okio.FileSystem;
import okio.Okio;
import okio.Path;
import util.CloseUtils;

public final class FileBackedBody extends CloseableBody {

    public BufferedSource bufferedSource;
    public boolean closed;
    public final Path path;
    public final FileSystem fileSystem;
    public final String key;
    public final Closeable resource;

    public FileBackedBody(Path path, FileSystem fileSystem, String key, Closeable resource) {
        this.path = path;
        this.fileSystem = fileSystem;
        this.key = key;
        this.resource = resource;
    }

    @Override
    public final synchronized void close() {
        // Set before anything is released, so every later openSource call is refused even if a
        // close below throws.
        this.closed = true;
        BufferedSource source = this.bufferedSource;
        if (source != null) {
            CloseUtils.closeQuietly(source);
        }
        Closeable closeable = this.resource;
        if (closeable != null) {
            CloseUtils.closeQuietly(closeable);
        }
    }

    @Override
    public final synchronized BufferedSource openSource() throws IOException {
        // Once closed, the body cannot be reopened; callers get IllegalStateException instead of a
        // fresh source.
        if (this.closed) {
            throw new IllegalStateException("closed");
        }
        BufferedSource source = this.bufferedSource;
        if (source != null) {
            return source;
        }
        // Reached only on the first open. The cached result means all callers share one source and
        // its read position.
        BufferedSource opened = Okio.buffer(this.fileSystem.source(this.path));
        this.bufferedSource = opened;
        return opened;
    }

    @Override
    public final com.bumptech.glide.u3408_2 peekBody() {
        return null;
    }
}
