package parser

import android.os.SystemClock

/** A clock: [kind] 17 the wall clock, any other the time since boot. */
class ClockSource(@JvmField val kind: Int) {
    fun now(): Long = if (kind == 17) System.currentTimeMillis() else SystemClock.elapsedRealtime()
}
