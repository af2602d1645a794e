package io.bidmachine.media3.common

/** The bundled media3 copy's Timeline: ExoPlayer's (same class, same members). */
typealias Timeline = com.google.android.exoplayer2.Timeline
