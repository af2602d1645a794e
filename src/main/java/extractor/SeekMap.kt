package extractor

/** Where a stream can be sought to, and how long it is ([durationUs], C.TIME_UNSET when unknown). */
interface SeekMap {
    val durationUs: Long
}
