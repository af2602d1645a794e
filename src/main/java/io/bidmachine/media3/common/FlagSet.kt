package io.bidmachine.media3.common

/** The bundled media3 copy's FlagSet: ExoPlayer's (same class, same members). */
typealias FlagSet = com.google.android.exoplayer2.util.FlagSet
