package dispatch

import app.adapters.MultiHandler
import com.google.android.exoplayer2.audio.AudioRendererEventListener
import com.google.android.exoplayer2.decoder.DecoderCounters

/**
 * Hands a renderer's final decoder counters to the listener of [dispatcher] (its second value), on
 * the dispatcher's handler. Kind 0: the audio renderer was disabled.
 */
class StatsRunnable(
    private val dispatcher: MultiHandler,
    private val stats: DecoderCounters,
    private val kind: Int,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> (dispatcher.second as AudioRendererEventListener).onAudioDisabled(stats)
            else -> throw IllegalStateException("no stats runnable of kind $kind")
        }
    }
}
