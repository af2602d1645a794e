package io.bidmachine.media3.exoplayer.mediacodec

/** Scores an item for a sort, the higher the better (the codec list's score provider). */
fun interface u40c6_2<T> {
    fun getScore(t: T?): Int
}
