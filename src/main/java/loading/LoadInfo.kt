package loading

import android.os.SystemClock
import com.google.android.exoplayer2.upstream.DataSpec

/** Describes one load for the load events: what was requested ([dataSpec], when known) and when. */
class LoadInfo(@JvmField val dataSpec: DataSpec?) {
    constructor() : this(null)

    @JvmField
    val elapsedRealtimeMs: Long = SystemClock.elapsedRealtime()
}
