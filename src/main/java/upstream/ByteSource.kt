package upstream

/** ExoPlayer's data source: reads the bytes of one data spec at a time. */
typealias ByteSource = com.google.android.exoplayer2.upstream.DataSource
