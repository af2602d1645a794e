package extractor

import app.dispatch2.Format
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import track.CryptoData
import upstream.AdCounter
import util.ByteReader

/** A chunk's track output forwards until the switch time, then discards. */
@RunWith(RobolectricTestRunner::class)
class ForwardingTrackOutputTest {

    private class Recorder : track.TrackOutput {
        val times = ArrayList<Long>()
        var format: Format? = null
        override fun format(format: Format) { this.format = format }
        override fun appendData(length: Int, reader: ByteReader) = appendDelegateData(length, reader)
        override fun appendDelegateData(length: Int, reader: ByteReader) = reader.skipBytes(length)
        override fun readSampleData(input: AdCounter, length: Int, allowEndOfInput: Boolean): Int = 0
        override fun sampleMetadata(timeUs: Long, flags: Int, size: Int, offset: Int, cryptoData: CryptoData?) {
            times.add(timeUs)
        }
    }

    @Test
    fun samplesFromTheSwitchTimeOnAreDiscardedForGood() {
        val recorder = Recorder()
        val output = ForwardingTrackOutput(0, 1, null)
        output.delegate = recorder
        output.switchTimeUs = 2_000L

        output.sampleMetadata(1_000L, 1, 10, 0, null)
        output.sampleMetadata(2_000L, 1, 10, 0, null)
        output.sampleMetadata(1_500L, 1, 10, 0, null)

        assertEquals(listOf(1_000L), recorder.times)
    }
}
