package extractor

/** Where a stream can be sought to, under the name the hubs use. */
typealias SeekIndex = SeekMap
