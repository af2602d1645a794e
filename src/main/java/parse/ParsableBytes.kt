package parse

/** A byte buffer read field by field from a position. */
typealias ParsableBytes = com.google.android.exoplayer2.util.ParsableByteArray
