package extractorimpl

import extractor.SeekMap

/** A stream that cannot be sought to, of the given duration. */
class UnseekableIndex(override val durationUs: Long) : SeekMap {
    override val isSeekable: Boolean get() = false
}
