package app.dispatch

/** Keeps how much of a stream is buffered ([bufferedPercent]) and tells [player] when it changes. */
class BufferingTracker(@JvmField val player: Player) {
    @JvmField
    var bufferedPercent: Int = 0

    /** A player that reports its buffering progress to its listeners. */
    interface Player {
        fun notifyOnBufferingUpdate(percent: Int)
    }
}
