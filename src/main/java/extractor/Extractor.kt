package extractor

import com.google.android.exoplayer2.extractor.PositionHolder
import java.io.IOException

/** Reads the tracks and samples of one container format from an [ExtractorInput]. */
interface Extractor {
    /** Whether the input starts like this extractor's format; peeks only. */
    @Throws(IOException::class)
    fun sniff(input: ExtractorInput): Boolean

    /** Sets up the tracks on [output]. */
    fun init(output: ExtractorOutput)

    /** Reads on; 0 to continue, -1 at the end of the input. */
    @Throws(IOException::class)
    fun read(input: ExtractorInput, seekPosition: PositionHolder): Int

    /** Starts over at byte [position], time [timeUs]. */
    fun seek(position: Long, timeUs: Long)

    fun release()
}
