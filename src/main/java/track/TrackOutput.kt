package track

import app.dispatch2.Format
import java.io.IOException
import upstream.AdCounter
import util.ByteReader

/** Receives one track's format and samples (the output a chunk's extractor writes to). */
interface TrackOutput {
    /** The track's format, given before its samples and again whenever it changes. */
    fun format(format: Format)

    /** The next [length] bytes of [reader] belong to the current sample. */
    fun appendData(length: Int, reader: ByteReader)

    /** The same, as the part of the sample's data that the output keeps. */
    fun appendDelegateData(length: Int, reader: ByteReader)

    /**
     * Reads up to [length] sample bytes from [input]; the count read, or -1 at the end of the input
     * when [allowEndOfInput] (else the end throws EOFException).
     */
    @Throws(IOException::class)
    fun readSampleData(input: AdCounter, length: Int, allowEndOfInput: Boolean): Int

    /** A sample ends: its time, flags (1: key frame), size, offset before the last byte written and encryption. */
    fun sampleMetadata(timeUs: Long, flags: Int, size: Int, offset: Int, cryptoData: CryptoData?)
}
