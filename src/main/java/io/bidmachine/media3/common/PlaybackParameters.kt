package io.bidmachine.media3.common

/** The bundled media3 copy's PlaybackParameters: ExoPlayer's (same class, same members). */
typealias PlaybackParameters = com.google.android.exoplayer2.PlaybackParameters
