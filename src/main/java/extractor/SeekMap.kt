package extractor

/** Where a stream can be sought to: its duration (C.TIME_UNSET when unknown) and whether seeking works. */
interface SeekMap {
    val durationUs: Long
    val isSeekable: Boolean
}
