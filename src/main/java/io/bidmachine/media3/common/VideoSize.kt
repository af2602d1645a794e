package io.bidmachine.media3.common

/** The bundled media3 copy's VideoSize: ExoPlayer's (same class, same members). */
typealias VideoSize = com.google.android.exoplayer2.video.VideoSize
