package track

import app.dispatch2.Format
import java.io.EOFException
import upstream.AdCounter
import util.ByteReader

/** A track output that keeps nothing: sample bytes are read and dropped. */
class DiscardingTrackOutput : TrackOutput {
    private val skipBuffer = ByteArray(4096)

    override fun format(format: Format) {}

    override fun appendData(length: Int, reader: ByteReader) = appendDelegateData(length, reader)

    override fun appendDelegateData(length: Int, reader: ByteReader) {
        reader.skipBytes(length)
    }

    override fun readSampleData(input: AdCounter, length: Int, allowEndOfInput: Boolean): Int {
        val read = input.read(skipBuffer, 0, minOf(skipBuffer.size, length))
        if (read == -1) {
            if (allowEndOfInput) return -1
            throw EOFException()
        }
        return read
    }

    override fun sampleMetadata(timeUs: Long, flags: Int, size: Int, offset: Int, cryptoData: CryptoData?) {}
}
