package io.bidmachine.media3.extractor

/** Seeks by binary search in a stream of the bundled media3 copy: here how a seek target is found. */
open class BinarySearchSeeker {
    /** Turns a seek time into the value the search compares, such as a sample number. */
    fun interface SeekTimestampConverter {
        fun timeUsToTargetTime(timeUs: Long): Long
    }
}
