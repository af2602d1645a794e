package io.bidmachine.media3.common

/** The bundled media3 copy's VideoFrameProcessingException: ExoPlayer's (same class). */
typealias VideoFrameProcessingException = com.google.android.exoplayer2.util.VideoFrameProcessingException
