package io.bidmachine.media3.exoplayer.mediacodec

/** The bundled media3 copy's MediaCodecInfo: ExoPlayer's (same class, same members). */
typealias MediaCodecInfo = com.google.android.exoplayer2.mediacodec.MediaCodecInfo
