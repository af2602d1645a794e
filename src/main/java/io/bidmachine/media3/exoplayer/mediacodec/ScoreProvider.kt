package io.bidmachine.media3.exoplayer.mediacodec

/** Scores an item for a sort, the higher the better (the codec list's score provider). */
fun interface ScoreProvider<T> {
    fun getScore(t: T?): Int
}
