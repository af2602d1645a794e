package datasource

/** Makes the data sources a player reads media through: ExoPlayer's DataSource.Factory. */
typealias DataSourceFactory = com.google.android.exoplayer2.upstream.DataSource.Factory
