package rtsp

/**
 * Work the RTSP period does on its handler's thread: kind 0 all tracks are known, kind 1 a track's
 * sample format changed. Either way the period checks whether it can now finish preparing.
 */
class PeriodRunnable(private val period: StreamPeriod, private val kind: Int) : Runnable {
    override fun run() {
        if (kind == 0) {
            period.tracksEnded = true
        }
        period.maybeFinishPrepare()
    }
}
