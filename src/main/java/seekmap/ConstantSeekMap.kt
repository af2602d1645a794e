package seekmap

import extractor.SeekMap

/** A seek map of a stream that cannot be sought in, with its duration ([durationUs], unset when unknown). */
class ConstantSeekMap(override val durationUs: Long) : SeekMap {
    override val isSeekable: Boolean
        get() = false
}
