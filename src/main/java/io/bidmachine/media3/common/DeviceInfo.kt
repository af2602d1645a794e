package io.bidmachine.media3.common

/** The bundled media3 copy's DeviceInfo: ExoPlayer's (same class, same members). */
typealias DeviceInfo = com.google.android.exoplayer2.DeviceInfo
