package io.bidmachine.media3.common.util

/** The bundled media3 copy's Consumer: ExoPlayer's (same interface). */
typealias Consumer<T> = com.google.android.exoplayer2.util.Consumer<T>
