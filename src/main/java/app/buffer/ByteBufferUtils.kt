/*
 * Copies a byte range between buffers without moving either buffer's position or limit.
 */
package app.buffer

import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder

object ByteBufferUtils {

    val EMPTY_BUFFER: ByteBuffer = ByteBuffer.allocate(0).order(ByteOrder.BIG_ENDIAN)

    fun copyBytes(src: ByteBuffer, destination: ByteBuffer, srcOffset: Int, length: Int, dstOffset: Int) {
        // The direct array copy needs writable backing arrays on both sides. Otherwise duplicates
        // are positioned over the range and bulk-copied, so the originals keep their own position
        // and limit.
        if (src.hasArray() && destination.hasArray() && !src.isReadOnly && !destination.isReadOnly) {
            System.arraycopy(src.array(), src.arrayOffset() + srcOffset, destination.array(), destination.arrayOffset() + dstOffset, length)
        } else {
            // For src, the range is srcOffset up to srcOffset + length, so offset 4 with length 8
            // copies bytes 4 through 11.
            val srcBuf = src.duplicate()
            (srcBuf as Buffer).position(srcOffset)
            (srcBuf as Buffer).limit(srcOffset + length)
            val dstBuf = destination.duplicate()
            (dstBuf as Buffer).position(dstOffset)
            dstBuf.put(srcBuf)
        }
    }
}
