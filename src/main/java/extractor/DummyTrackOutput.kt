package extractor

import app.dispatch2.Format
import track.CryptoData
import util.ByteReader

/** A track output that keeps nothing (for tracks nobody reads): sample bytes are skipped. */
class DummyTrackOutput : TrackOutput {
    override fun format(format: Format) {}

    override fun bytesWritten(length: Int, data: ByteReader) {
        data.skipBytes(length)
    }

    override fun writeSample(timeUs: Long, flags: Int, size: Int, offset: Int, cryptoData: CryptoData?) {}
}
