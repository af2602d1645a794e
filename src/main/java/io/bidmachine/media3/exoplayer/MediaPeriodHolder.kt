package io.bidmachine.media3.exoplayer

/**
 * A media period in the player's queue: its [info], and the offset of its renderer positions
 * from its own, in microseconds.
 */
class MediaPeriodHolder(@JvmField val info: MediaPeriodInfo?, @JvmField val rendererPositionOffsetUs: Long)
