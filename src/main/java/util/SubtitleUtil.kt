package util

import media.UtcTiming
import java.util.zip.DataFormatException
import java.util.zip.Inflater

/** Helpers of the media parsers. */
object SubtitleUtil {
    /**
     * Inflates the bytes left in [input] into [output] (from its start; its limit becomes the
     * inflated size). False when there is nothing to inflate or the data is not complete zlib
     * data.
     */
    @JvmStatic
    fun inflate(input: UtcTiming, output: UtcTiming, inflater: Inflater?): Boolean {
        if (input.bytesLeft() <= 0) return false
        if (output.capacity() < input.bytesLeft()) output.ensureCapacity(2 * input.bytesLeft())
        val inf = inflater ?: Inflater()
        inf.setInput(input.data, input.pos, input.bytesLeft())
        try {
            var outputSize = 0
            while (true) {
                outputSize += inf.inflate(output.data, outputSize, output.capacity() - outputSize)
                if (inf.finished()) {
                    output.pos = 0
                    output.limit = outputSize
                    return true
                }
                if (inf.needsDictionary() || inf.needsInput()) return false
                if (outputSize == output.capacity()) output.ensureCapacity(output.capacity() * 2)
            }
        } catch (e: DataFormatException) {
            return false
        } finally {
            inf.reset()
        }
    }

    @JvmStatic
    fun areEqual(a: Any?, b: Any?): Boolean = if (a == null) b == null else a == b

    @JvmStatic
    fun clamp(value: Int, min: Int, max: Int): Int = maxOf(min, minOf(value, max))

    /** Microseconds to milliseconds; the unset and end-of-source markers are kept. */
    @JvmStatic
    fun usToMs(timeUs: Long): Long =
        if (timeUs == C_TIME_UNSET || timeUs == C_TIME_END_OF_SOURCE) timeUs else timeUs / 1000

    private const val C_TIME_UNSET = Long.MIN_VALUE + 1
    private const val C_TIME_END_OF_SOURCE = Long.MIN_VALUE
}
