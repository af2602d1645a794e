package app.media.ts

import app.dispatch2.Format
import com.google.android.exoplayer2.extractor.PositionHolder
import extractor.ExtractorOutput
import extractor.SeekMap
import extractor.StreamInput
import extractor.TrackOutput
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import track.CryptoData
import util.ByteReader

/** AC-3 sync frames found in a raw audio byte stream and handed on as samples. */
@RunWith(RobolectricTestRunner::class)
class AudioExtractorTest {

    private class Recorder : ExtractorOutput, TrackOutput {
        val formats = ArrayList<Format>()
        val samples = ArrayList<Pair<Long, Int>>()
        var bytes = 0
        var ended = false

        override fun track(id: Int, trackType: Int): TrackOutput = this
        override fun endTracks() { ended = true }
        override fun seekMap(seekMap: SeekMap) {}
        override fun format(format: Format) { formats.add(format) }
        override fun bytesWritten(length: Int, data: ByteReader) {
            data.skipBytes(length)
            bytes += length
        }
        override fun writeSample(timeUs: Long, flags: Int, size: Int, offset: Int, cryptoData: CryptoData?) {
            samples.add(timeUs to size)
        }
    }

    /** A 256-byte AC-3 frame: 48 kHz (fscod 0), 64 kbit/s (frmsizecod 8), bsid 8, stereo. */
    private fun ac3Frame(): ByteArray {
        val frame = ByteArray(256)
        frame[0] = 0x0B
        frame[1] = 0x77
        frame[4] = 8
        frame[5] = 0x40
        frame[6] = 0x40
        return frame
    }

    private fun stream(prefix: ByteArray, frames: Int): ByteArray {
        val out = ByteArrayOutputStream()
        out.write(prefix)
        repeat(frames) { out.write(ac3Frame()) }
        return out.toByteArray()
    }

    private fun extract(data: ByteArray): Recorder {
        val recorder = Recorder()
        val extractor = AudioExtractor()
        extractor.init(recorder)
        val input = StreamInput(ByteArrayInputStream(data))
        while (extractor.read(input, PositionHolder()) != -1) {
        }
        return recorder
    }

    @Test
    fun syncFramesAfterJunkBecomeTimedSamples() {
        // 0x0B 0x0B 0x77: the repeated first sync byte still starts a frame.
        val recorder = extract(stream(byteArrayOf(1, 2, 0x0B), 3))

        assertTrue(recorder.ended)
        val format = recorder.formats.single()
        assertEquals("audio/ac3", format.sampleMimeType)
        assertEquals(2, format.channelCount)
        assertEquals(48000, format.sampleRate)
        assertEquals(listOf(0L to 256, 32000L to 256, 64000L to 256), recorder.samples)
        assertEquals(3 * 256, recorder.bytes)
    }

    @Test
    fun sniffWantsFourFramesInARowAfterId3Tags() {
        val id3 = byteArrayOf('I'.code.toByte(), 'D'.code.toByte(), '3'.code.toByte(), 4, 0, 0, 0, 0, 0, 5, 9, 9, 9, 9, 9)
        assertTrue(AudioExtractor().sniff(StreamInput(ByteArrayInputStream(stream(id3, 4)))))

        // A broken second frame restarts the count; 8192 bytes without a sync word give up.
        val broken = stream(ByteArray(0), 1) + ByteArray(8200)
        assertFalse(AudioExtractor().sniff(StreamInput(ByteArrayInputStream(broken))))
    }
}
