package io.bidmachine.media3.exoplayer

/**
 * A media period in the player's queue: its [info], and the offset of its renderer positions
 * from its own, in microseconds.
 */
class u1507_2(@JvmField val info: MediaPeriodInfo?, @JvmField val rendererPositionOffsetUs: Long)
