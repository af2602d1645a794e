package datasource

/** A source of media bytes a player reads: ExoPlayer's DataSource. */
typealias ListenerRegistry = com.google.android.exoplayer2.upstream.DataSource
