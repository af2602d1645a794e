package com.ironsource.mediationsdk

import android.os.Handler
import android.os.Looper
import app.ads.AdConfigManager
import app.channel.ui.ChannelListAdapter2
import app.feed.cards.HorizontalCardAdapter
import app.landpage.LandPageAdapter
import app.feed.cards.VideoCardAdapter
import app.player2.DailyRecord
import app.player2.RecommendLoader
import app.share.AdState
import appprefs.PrefsConfig
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The initializers of lazy values, by kind (each called once, by the lazy holder):
 * - 6, 7: the preferences of the push pool uploader and of the user ids and labels (LabelManager), the main store;
 * - 9: the adapter of the home page's channel row;
 * - 10: the adapter of the home page's history row;
 * - 11, 12, 13: the channel page's files (with native ads), hot videos and recent uploads adapters;
 * - 19: the preferences of the launch prompt (app.share.AdManager), the main store;
 * - 20: the launch prompt's state, read from "key_subs_info" of those preferences;
 * - 22: the main-thread handler of the player's polling thread;
 * - 23: the next page of recommendations, when the player's play-list panel is scrolled to its end;
 * - 24: today's show record of the player's acceleration card (a record of another day starts a
 *   new one, keeping its start index);
 * - 25: the preferences of the ad config (AdConfigManager), the main store;
 * - 26: the ad list of the rewarded placement of the home settings (homeReward of the config).
 */
class ua27_2(@JvmField val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        6, 7, 19, 25 -> PrefsConfig.defaultStore
        9 -> VideoCardAdapter()
        10 -> HorizontalCardAdapter()
        11 -> LandPageAdapter("channel_native")
        12, 13 -> ChannelListAdapter2()
        20 -> AdState.parse(PrefsConfig.defaultStore.getString("key_subs_info", ""))
        22 -> Handler(Looper.getMainLooper())
        23 -> RecommendLoader.loadNextPage()
        24 -> readDailyRecord()
        26 -> AdConfigManager.config?.homeRewardAds
        else -> throw IllegalStateException("no lazy value of kind $kind")
    }

    private fun readDailyRecord(): DailyRecord {
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(System.currentTimeMillis())
        val stored = prefs.Prefs.dailyRecord
        if (stored.isNotEmpty()) {
            try {
                val json = JSONObject(stored)
                val date = json.optString("date")
                val initIdx = json.optInt("initIdx")
                if (date == today) {
                    val ids = ArrayList(json.optString("recordIds").split(",").filter { it.isNotEmpty() })
                    return DailyRecord(date, initIdx, ids, json.optInt("showCount"))
                }
                return DailyRecord(today, initIdx, ArrayList(), 0)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return DailyRecord(today, 0, ArrayList(), 0)
    }
}
