package io.bidmachine.media3.exoplayer

/** The bundled media3 copy's DecoderReuseEvaluation: ExoPlayer's (same class, same members). */
typealias DecoderReuseEvaluation = com.google.android.exoplayer2.decoder.DecoderReuseEvaluation
