package dispatch

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.metadata.icy.IcyHeaders
import extractor.SeekMap

/**
 * The period of one progressive stream. Once its extractor knows where the stream can be sought
 * to (DispatchRunnable 0), the period takes that seek map and duration (an ICY radio stream
 * cannot seek), tells [listener] and finishes preparing unless it was released.
 */
class StreamMediaPeriod(
    @JvmField val listener: Listener,
    @JvmField val lengthKnown: Boolean,
    @JvmField val icyHeaders: IcyHeaders?,
) {
    @JvmField
    var seekMap: SeekMap? = null

    @JvmField
    var durationUs = C.TIME_UNSET

    @JvmField
    var live = false

    /** 1: media data; 7: a live stream's media data. */
    @JvmField
    var dataType = 1

    @Volatile
    @JvmField
    var released = false

    @JvmField
    var prepared = false

    fun maybeFinishPrepare() {
        if (released || prepared || seekMap == null) return
        prepared = true
        listener.onPrepared(this)
    }

    fun release() {
        released = true
    }

    /** Hears the stream's duration, seekability and liveness, and when the period is prepared. */
    interface Listener {
        fun onSourceInfoChanged(durationUs: Long, isSeekable: Boolean, isLive: Boolean)

        fun onPrepared(period: StreamMediaPeriod)
    }
}
