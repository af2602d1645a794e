package upstream

/** Makes the data source a load reads from (createDataSource()). */
typealias SourceFactory = com.google.android.exoplayer2.upstream.DataSource.Factory
