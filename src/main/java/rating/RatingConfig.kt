package rating

import appprefs.Prefs
import org.json.JSONObject

/**
 * The five-star rating prompt's settings and history, kept as JSON in Prefs.mRatePopInfo: enabled
 * and mode (1: prompt on the main screen) have no source but this, so with nothing stored the prompt
 * is on in mode 1; lastShownTime and shownCount are written when the prompt is shown.
 */
object RatingConfig {

    class Info {
        @JvmField
        var enabled = true

        @JvmField
        var mode = 1

        @JvmField
        var lastShownTime = 0L

        @JvmField
        var shownCount = 0

        fun isEnabled(): Boolean = enabled
    }

    private var instance: Info? = null

    @JvmStatic
    fun getInstance(): Info = instance ?: read(Prefs.mRatePopInfo).also { instance = it }

    @JvmStatic
    fun save() {
        val info = getInstance()
        Prefs.mRatePopInfo = JSONObject()
            .put("enable", info.enabled)
            .put("mode", info.mode)
            .put("last_time", info.lastShownTime)
            .put("count", info.shownCount)
            .toString()
    }

    private fun read(json: String): Info {
        val info = Info()
        if (json.isEmpty()) return info
        try {
            val obj = JSONObject(json)
            info.enabled = obj.optBoolean("enable")
            info.mode = obj.optInt("mode")
            info.lastShownTime = obj.optLong("last_time")
            info.shownCount = obj.optInt("count")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return info
    }
}
