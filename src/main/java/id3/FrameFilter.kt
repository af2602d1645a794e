package id3

/** Decides which ID3 frames are decoded, by version and frame id. */
typealias FrameFilter = com.google.android.exoplayer2.metadata.id3.Id3Decoder.FramePredicate
