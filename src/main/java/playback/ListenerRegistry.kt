package playback

/** The error a player message's handler may throw (ExoPlayer's ExoPlaybackException). */
typealias ListenerRegistry = com.google.android.exoplayer2.ExoPlaybackException
