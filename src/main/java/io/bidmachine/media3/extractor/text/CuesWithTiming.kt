package io.bidmachine.media3.extractor.text

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.text.Cue

/**
 * Subtitle cues with the time they start and how long they show; [endTimeUs] is unset when
 * either is.
 */
class CuesWithTiming(cues: List<Cue>, @JvmField val startTimeUs: Long, @JvmField val durationUs: Long) {
    @JvmField
    val cues: List<Cue> = cues.toList()

    @JvmField
    val endTimeUs: Long =
        if (startTimeUs == C.TIME_UNSET || durationUs == C.TIME_UNSET) C.TIME_UNSET else startTimeUs + durationUs
}
