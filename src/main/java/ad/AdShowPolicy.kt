package ad

import app.ads.AdConfigManager
import app.ads.AdDailyCounter
import app.ads.AdManager

/**
 * The ad config's show limits as the splash screen asks them, on the counts AdDailyCounter keeps:
 * the daily total (totalShowCount) and the cool-down of one placement (sameInterval since its
 * last show, differentInterval since any ad closed), both in seconds.
 */
object AdShowPolicy {

    /** True once today's shows reached the config's total; without a config (or a 0 total) never. */
    @JvmStatic
    fun isShowLimitReached(): Boolean {
        val config = AdConfigManager.config ?: return false
        return config.totalShowCount > 0 && AdDailyCounter.getTodayCount() >= config.totalShowCount
    }

    /** Whether [placement] may show again: its own interval and the one after any ad have passed. */
    @JvmStatic
    fun isCoolDownPassed(placement: String): Boolean {
        val config = AdConfigManager.config ?: return true
        val now = System.currentTimeMillis()
        if (now - AdDailyCounter.lastTime < config.differentInterval * 1000L) return false
        val last = AdDailyCounter.lastShownTimes[placement] ?: 0L
        return now - last >= config.sameInterval * 1000L
    }

    /**
     * Loads the play-end ad for [scene] instead of an open ad, so that it is ready for a later
     * show. [callback] is for a caller that waits on that load; the splash passes none, and the
     * play-end ad reports its own events through the ad layer's tracker.
     */
    @JvmStatic
    fun loadPlayEnd(scene: String, callback: Runnable?) {
        AdManager.loadPlayEnd(scene)
        callback?.run()
    }
}
