package io.bidmachine.media3.common

/** The bundled media3 copy's Format: ExoPlayer's (same class, same members). */
typealias Format = com.google.android.exoplayer2.Format
