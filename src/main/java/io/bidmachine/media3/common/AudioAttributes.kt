package io.bidmachine.media3.common

/** The bundled media3 copy's AudioAttributes: ExoPlayer's (same class, same members). */
typealias AudioAttributes = com.google.android.exoplayer2.audio.AudioAttributes
