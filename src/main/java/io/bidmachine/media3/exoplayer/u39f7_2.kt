package io.bidmachine.media3.exoplayer

/** Makes the queue's holder of a media period (the period holder factory). */
fun interface u39f7_2 {
    fun create(info: MediaPeriodInfo?, startPositionUs: Long): MediaPeriodHolder
}
