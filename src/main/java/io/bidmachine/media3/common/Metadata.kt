package io.bidmachine.media3.common

/** The bundled media3 copy's Metadata: ExoPlayer's (same class, same members). */
typealias Metadata = com.google.android.exoplayer2.metadata.Metadata
