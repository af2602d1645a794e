package upstream

/** A data source over a fixed byte array. */
typealias FixedByteSource = com.google.android.exoplayer2.upstream.ByteArrayDataSource
