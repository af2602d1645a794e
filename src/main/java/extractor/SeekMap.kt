package extractor

/** Where a stream can be sought to. */
interface SeekMap
