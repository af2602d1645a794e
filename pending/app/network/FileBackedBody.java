package app.network;

import java.io.Closeable;

import sourceutil.SourceBuffers;
import streams.BufferedSourceImpl;
import streams.FilePath;
import streams.FileStore;
import streams.M3u8DownloadTask;
import util.CloseUtils;

public final class FileBackedBody extends CloseableBody {

    public BufferedSourceImpl bufferedSource;
    public boolean closed;
    public final FilePath path;
    public final FileStore fileSystem;
    public final String key;
    public final Closeable resource;

    public FileBackedBody(FilePath path, FileStore fileSystem, String key, Closeable resource) {
        this.path = path;
        this.fileSystem = fileSystem;
        this.key = key;
        this.resource = resource;
    }

    /**
     * Marks closed first so a concurrent openSource, which waits on the same lock, fails
     * afterwards rather than reopening.
     */
    @Override
    public final synchronized void close() {
        this.closed = true;
        BufferedSourceImpl source = this.bufferedSource;
        if (source != null) {
            // Close failures are swallowed so the resource below is still closed.
            CloseUtils.closeQuietly(source);
        }
        Closeable closeable = this.resource;
        if (closeable != null) {
            CloseUtils.closeQuietly(closeable);
        }
    }

    @Override
    public final synchronized M3u8DownloadTask openSource() {
        if (this.closed) {
            throw new IllegalStateException("closed");
        }
        BufferedSourceImpl source = this.bufferedSource;
        if (source != null) {
            return source;
        }
        BufferedSourceImpl opened = SourceBuffers.buffer(this.fileSystem.source(this.path));
        this.bufferedSource = opened;
        return opened;
    }

    @Override
    public final com.bumptech.glide.u3408_2 peekBody() {
        return null;
    }
}
