package settings

import appprefs.PrefsConfig

/** The ad layer's stored settings, kept in the app's default preferences store. */
object Prefs {
    /** Non-empty when the alternate ad config ("ad_key1", config/cad2.json) is to be used. */
    var customKey: String
        get() = PrefsConfig.defaultStore.getString("key_prefs_custom_key", "") ?: ""
        set(value) = PrefsConfig.defaultStore.putString("key_prefs_custom_key", value)

    /** Today's shown-ad count as "yyyyMMdd,count". */
    var dailyCountPref: String
        get() = PrefsConfig.defaultStore.getString("key_prefs_day_show_count", "") ?: ""
        set(value) = PrefsConfig.defaultStore.putString("key_prefs_day_show_count", value)

    /** The in-play ad popup settings as "count,intervalMs,maxShows,minGap,delay". */
    var playPointConfig: String
        get() = PrefsConfig.defaultStore.getString("key_prefs_play_spurious", "") ?: ""
        set(value) = PrefsConfig.defaultStore.putString("key_prefs_play_spurious", value)
}
