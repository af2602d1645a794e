package app.subtitle.dvb

import app.subtitle.base.SubtitleCue
import core.model.SubtitleResult
import java.io.ByteArrayOutputStream
import java.util.zip.Deflater
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Bitmap subtitle display sets (palette, object, page, end segments) decoded to bitmap cues. */
@RunWith(RobolectricTestRunner::class)
class DvbSubtitleDecoderTest {

    private fun segment(type: Int, vararg body: Int): ByteArray {
        val out = ByteArrayOutputStream()
        out.write(type)
        out.write(body.size shr 8)
        out.write(body.size and 0xFF)
        body.forEach { out.write(it) }
        return out.toByteArray()
    }

    /**
     * A 4x2 picture on a 100x50 page at (20, 10): palette entry 1 is opaque white (Y 235, Cr/Cb
     * 128); each row is two white pixels, then a run of two transparent ones, then end of line.
     */
    private fun displaySet(): ByteArray {
        val palette = segment(0x14, 0, 0, 1, 235, 128, 128, 255)
        val pixels = intArrayOf(1, 1, 0, 0x02, 0, 0, 1, 1, 0, 0x02, 0, 0)
        val objectData = segment(
            0x15, 0, 1, 0, 0x80,
            0, 0, pixels.size + 4, 0, 4, 0, 2, *pixels
        )
        val page = segment(0x16, 0, 100, 0, 50, *IntArray(11), 0, 20, 0, 10)
        val end = segment(0x80)
        return palette + objectData + page + end
    }

    private fun decodeOne(data: ByteArray): SubtitleCue {
        val result = DvbSubtitleDecoder().decode(data, data.size, false) as SubtitleResult
        assertEquals(1, result.cues.size)
        return result.cues[0] as SubtitleCue
    }

    @Test
    fun displaySetBecomesABitmapCueAtItsPagePosition() {
        val cue = decodeOne(displaySet())

        val bitmap = cue.bitmap!!
        assertEquals(4, bitmap.width)
        assertEquals(2, bitmap.height)
        val white = bitmap.getPixel(0, 0)
        assertEquals(255, white ushr 24)
        assertTrue((white and 0xFFFFFF) > 0xE0E0E0)
        assertEquals(0, bitmap.getPixel(3, 1))
        assertEquals(0.2f, cue.position, 1e-6f)
        assertEquals(0.2f, cue.line, 1e-6f)
        assertEquals(0.04f, cue.size, 1e-6f)
        assertEquals(0.04f, cue.bitmapHeight, 1e-6f)
    }

    @Test
    fun zlibCompressedInputIsInflatedFirst() {
        val plain = displaySet()
        val deflater = Deflater()
        deflater.setInput(plain)
        deflater.finish()
        val buffer = ByteArray(1024)
        val compressed = buffer.copyOf(deflater.deflate(buffer))
        assertEquals(0x78, compressed[0].toInt() and 0xFF)

        assertEquals(4, decodeOne(compressed).bitmap!!.width)
    }

    @Test
    fun displaySetWithoutPaletteGivesNoCue() {
        val withoutPalette = displaySet().copyOfRange(10, displaySet().size)
        val result = DvbSubtitleDecoder().decode(withoutPalette, withoutPalette.size, false) as SubtitleResult
        assertTrue(result.cues.isEmpty())
    }
}
