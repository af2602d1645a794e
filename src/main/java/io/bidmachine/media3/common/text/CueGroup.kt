package io.bidmachine.media3.common.text

/** The bundled media3 copy's CueGroup: ExoPlayer's (same class, same members). */
typealias CueGroup = com.google.android.exoplayer2.text.CueGroup
