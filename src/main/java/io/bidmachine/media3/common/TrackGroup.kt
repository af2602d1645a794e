package io.bidmachine.media3.common

/** The bundled media3 copy's TrackGroup: ExoPlayer's (same class, same members). */
typealias TrackGroup = com.google.android.exoplayer2.source.TrackGroup
