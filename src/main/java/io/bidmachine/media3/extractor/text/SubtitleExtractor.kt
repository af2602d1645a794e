package io.bidmachine.media3.extractor.text

/**
 * Extracts a subtitle file of the bundled media3 copy: its parser hands it the cues of the file
 * as it reads them, and it keeps each as a sample, in the order given.
 */
class SubtitleExtractor {
    @JvmField
    val samples = ArrayList<CuesWithTiming>()

    companion object {
        /** Takes the parsed [cues] of [extractor]'s file as its next sample. */
        @JvmStatic
        fun ệ(extractor: SubtitleExtractor?, cues: CuesWithTiming?) {
            extractor!!.samples.add(cues!!)
        }
    }
}
