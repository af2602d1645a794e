package io.bidmachine.media3.common

/** The bundled media3 copy's TrackSelectionParameters: ExoPlayer's (same class, same members). */
typealias TrackSelectionParameters = com.google.android.exoplayer2.trackselection.TrackSelectionParameters
