package io.bidmachine.media3.exoplayer

/** Makes the queue's holder of a media period (the period holder factory). */
fun interface MediaPeriodHolderFactory {
    fun create(info: MediaPeriodInfo?, startPositionUs: Long): MediaPeriodHolder
}
