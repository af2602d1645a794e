package upstream

/** A data source failure, with its [com.google.android.exoplayer2.upstream.DataSourceException.reason] code. */
typealias DataSourceError = com.google.android.exoplayer2.upstream.DataSourceException
