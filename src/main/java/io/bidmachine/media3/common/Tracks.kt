package io.bidmachine.media3.common

/** The bundled media3 copy's Tracks: ExoPlayer's (same class, same members). */
typealias Tracks = com.google.android.exoplayer2.Tracks
