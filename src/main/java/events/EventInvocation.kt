package events

import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation

/**
 * A player's event that a renderer took a new input [format], at [eventTime]; [evaluation] tells
 * how the decoder was kept. [kind] is the listener callback it stands for: 22 the video input
 * format, 10 the audio input format.
 */
class EventInvocation(
    @JvmField val eventTime: Long,
    @JvmField val format: Format?,
    @JvmField val evaluation: DecoderReuseEvaluation?,
    @JvmField val kind: Int,
)
