package app.player2

/**
 * What a drag on the video adjusts, fixed by its first move: [SEEK] for a horizontal drag,
 * [BRIGHTNESS] for a vertical one on the left half and [VOLUME] on the right half; [startValue] is
 * the level (position in ms, or percent) the drag started from.
 */
class TapState(@JvmField val mode: Int, @JvmField val startValue: Long) {
    companion object {
        const val SEEK = 1
        const val VOLUME = 2
        const val BRIGHTNESS = 3
    }
}
