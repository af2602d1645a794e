package io.bidmachine.media3.exoplayer.analytics

/** The bundled media3 copy's PlayerId: ExoPlayer's (same class, same members). */
typealias PlayerId = com.google.android.exoplayer2.analytics.PlayerId
