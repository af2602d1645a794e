package io.bidmachine.media3.exoplayer.source

import com.google.android.exoplayer2.source.BundledExtractorsAdapter
import com.google.android.exoplayer2.source.ProgressiveMediaExtractor
import io.bidmachine.media3.exoplayer.analytics.PlayerId
import io.bidmachine.media3.extractor.ExtractorsFactory

/** A progressive media source of the bundled media3 copy: here its factory's extractor step. */
class ProgressiveMediaSource {
    class Factory {
        companion object {
            /** The extractor of a progressive stream: the bundled extractors of [extractorsFactory]. */
            @JvmStatic
            fun ệ(extractorsFactory: ExtractorsFactory?, playerId: PlayerId?): ProgressiveMediaExtractor =
                BundledExtractorsAdapter(extractorsFactory!!)
        }
    }
}
