/*
 * Passes reads from the wrapped source straight through to the caller and copies each chunk just
 * read into the buffered sink named entry. Reaching the end of input closes that sink. A read
 * failure instead calls ệ on editorCallback and rethrows. Closing calls ệ when CacheUtils.discard
 * reports false, then always closes the wrapped source.
 */
package app.cache.disk

import cacheutil.CacheUtils
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.u1ff4_2
import okio.Buffer
import okio.BufferedSink as CacheFileSink
import okio.Source as FileHandleSource
import okio.Source
import okio.Timeout
import java.io.IOException
import java.util.concurrent.TimeUnit

class SnapshotSource(
    val source: FileHandleSource,
    val editorCallback: u1ff4_2,
    val entry: CacheFileSink,
) : Source {

    /**
     * Set once the sink has been closed or ệ has been called, so neither happens a second time
     * from read or close.
     */
    var closed: Boolean = false

    override fun read(sink: Buffer, byteCount: Long): Long {
        val read: Long
        try {
            read = source.read(sink, byteCount)
        } catch (ioe: IOException) {
            if (!closed) {
                closed = true
                editorCallback.ệ()
            }
            throw ioe
        }
        // A result of -1 is the okio Source contract's end-of-input signal, so nothing is copied
        // on that path.
        val eof = read == -1L
        if (eof) {
            if (!closed) {
                closed = true
                entry.close()
            }
            return -1L
        }
        // Copy only the bytes just read (the tail of the sink) into the cache body.
        sink.copyTo(entry.buffer, sink.size - read, read)
        entry.emitCompleteSegments()
        return read
    }

    override fun timeout(): Timeout = source.timeout()

    @Throws(IOException::class)
    override fun close() {
        // Abort the cache write unless the rest of the source can be discarded.
        if (!closed) {
            if (!CacheUtils.discard(this, TimeUnit.MILLISECONDS)) {
                closed = true
                editorCallback.ệ()
            }
        }
        source.close()
    }
}
