/*
 * Counts ad shows per local calendar day and persists them to Prefs as "yyyyMMdd,count", reading
 * that string back lazily once per process. It also records when any ad, and each placement, last
 * closed.
 */
package app.ads

import java.text.SimpleDateFormat
import java.util.Locale
import settings.Prefs

object AdDailyCounter {
    var date: String = ""
    var dailyCount: Int = 0
    val lastShownTimes: HashMap<String, Long> = hashMapOf()
    var lastTime: Long = 0
    var loaded: Boolean = false

    fun getTodayCount(): Int {
        val today = SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(System.currentTimeMillis())
        loadPersistedState()
        // A count stored for an earlier day reads as 0 here, but it is replaced only on the next
        // recordShow.
        return if (date == today) dailyCount else 0
    }

    fun recordClose(placementName: String) {
        val now = System.currentTimeMillis()
        lastTime = now
        lastShownTimes[placementName] = now
    }

    fun recordShow() {
        val today = SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(System.currentTimeMillis())
        loadPersistedState()
        // The first show of a new day counts as 1.
        dailyCount = if (date == today) dailyCount + 1 else 1
        date = today
        Prefs.dailyCountPref = "$today,$dailyCount"
    }

    fun loadPersistedState() {
        if (loaded) return
        loaded = true
        val pref = Prefs.dailyCountPref
        if (pref.isNotEmpty()) {
            try {
                val parts = pref.split(",")
                // Strings that do not split into exactly two parts are ignored. If the count is
                // not numeric, the exception is caught after date is already assigned, so
                // dailyCount keeps its old value.
                if (parts.size == 2) { date = parts[0]; dailyCount = parts[1].toInt() }
            } catch (e: Exception) { e.printStackTrace() }
        }
    }
}
