package io.bidmachine.media3.extractor

/** The bundled media3 copy's FlacStreamMetadata: ExoPlayer's (same class, same members). */
typealias FlacStreamMetadata = com.google.android.exoplayer2.extractor.FlacStreamMetadata
