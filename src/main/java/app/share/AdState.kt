package app.share

import org.json.JSONObject

/**
 * The launch subscription prompt's state, kept as JSON under "key_subs_info": sessionCount counts
 * launches until the prompt becomes eligible (after three), opened is set when it is shown,
 * showCount counts completed shows (at most three), lastTimeMillis is the last show.
 */
class AdState {
    @JvmField
    var showCount = 0

    @JvmField
    var sessionCount = 0

    @JvmField
    var eligible = false

    @JvmField
    var opened = false

    @JvmField
    var lastTimeMillis = 0L

    /** The prompt runs while fewer than three shows have been made. */
    fun isEnabled(): Boolean = showCount < 3

    override fun toString(): String = JSONObject()
        .put("show_count", showCount)
        .put("session_count", sessionCount)
        .put("eligible", eligible)
        .put("opened", opened)
        .put("last_time", lastTimeMillis)
        .toString()

    companion object {
        /** Reads the stored JSON; an empty or unreadable value gives a fresh state. */
        @JvmStatic
        fun parse(json: String?): AdState {
            val state = AdState()
            if (json.isNullOrEmpty()) return state
            try {
                val obj = JSONObject(json)
                state.showCount = obj.optInt("show_count")
                state.sessionCount = obj.optInt("session_count")
                state.eligible = obj.optBoolean("eligible")
                state.opened = obj.optBoolean("opened")
                state.lastTimeMillis = obj.optLong("last_time")
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return state
        }
    }
}
