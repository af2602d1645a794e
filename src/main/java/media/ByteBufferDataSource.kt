package media

import android.media.MediaDataSource
import java.nio.ByteBuffer

/** A video in memory as a media data source: reads copy from [buffer] without moving its position. */
class ByteBufferDataSource(private val buffer: ByteBuffer?) : MediaDataSource() {
    override fun readAt(position: Long, dest: ByteArray, offset: Int, size: Int): Int {
        val data = buffer ?: return -1
        if (position >= data.limit()) return -1
        val count = minOf(size.toLong(), data.limit() - position).toInt()
        val view = data.duplicate()
        view.position(position.toInt())
        view.get(dest, offset, count)
        return count
    }

    override fun getSize(): Long = buffer?.limit()?.toLong() ?: 0L

    override fun close() {
        // The buffer belongs to the caller, which frees it; nothing is held here.
    }
}
