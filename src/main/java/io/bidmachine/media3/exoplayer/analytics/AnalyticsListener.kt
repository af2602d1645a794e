package io.bidmachine.media3.exoplayer.analytics

/** The bundled media3 copy's AnalyticsListener: ExoPlayer's (same class, same members). */
typealias AnalyticsListener = com.google.android.exoplayer2.analytics.AnalyticsListener
