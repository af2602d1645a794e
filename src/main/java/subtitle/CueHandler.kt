package subtitle

import io.bidmachine.media3.extractor.text.CuesWithTiming

/** Collects the cues a subtitle parser hands out, in the order given. */
class CueHandler {
    @JvmField
    val cues = ArrayList<CuesWithTiming>()

    fun handleCues(timing: CuesWithTiming?) {
        cues.add(timing!!)
    }
}
