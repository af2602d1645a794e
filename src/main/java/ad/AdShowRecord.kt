package ad

import app.ads.AdDailyCounter

/** Counts a full-screen ad the app has shown: one more show today, and the placement's show time. */
object AdShowRecord {
    @JvmStatic
    fun record(placement: String) {
        AdDailyCounter.recordShow()
        AdDailyCounter.lastShownTimes[placement] = System.currentTimeMillis()
    }
}
