package io.bidmachine.media3.extractor

/**
 * The bundled media3 copy's extractors factory: ExoPlayer's, plus the switch for transcoding text
 * tracks that the copy's factories take.
 */
interface ExtractorsFactory : com.google.android.exoplayer2.extractor.ExtractorsFactory {
    fun experimentalSetTextTrackTranscodingEnabled(enabled: Boolean): ExtractorsFactory
}
