package extractor

import app.dispatch2.Format
import track.CryptoData
import util.ByteReader

/** Receives one track's format and samples from an extractor. */
interface TrackOutput {
    /** The track's format, given before its samples and again whenever it changes. */
    fun format(format: Format)

    /** The next [length] bytes of [data] belong to the current sample. */
    fun bytesWritten(length: Int, data: ByteReader)

    /**
     * A sample ends: it started at [timeUs], has [flags] (1: key frame), is [size] bytes long and
     * ended [offset] bytes before the last byte written; [cryptoData] when it is encrypted.
     */
    fun writeSample(timeUs: Long, flags: Int, size: Int, offset: Int, cryptoData: CryptoData?)
}
