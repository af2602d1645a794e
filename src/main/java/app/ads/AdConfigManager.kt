/*
 * Loads and holds the ad configuration that ad requests are built from. fetchConfig first fills
 * the second and rv_second lists from the stored ad2_key JSON. It then hands back the loaded
 * AdConfig2, or starts a background DispatchRunnable thread guarded by the loading flag.
 * isAdEnabled parses stored config JSON into config with Gson. getAds turns whatever AdInfo list a
 * supplier returns into AdRequest2 objects. State lives in object fields without synchronization.
 */
package app.ads

import adunit.AdRequest2
import app.account.ChangeListener
import dispatch.DispatchRunnable
import com.google.gson.Gson
import com.quadevik.player.app.TheApplication
import lazyinit.LazyFactory
import org.json.JSONObject
import settings.Prefs
import appprefs.PrefsConfig

object AdConfigManager {
    /**
     * Set once at init, while isAdEnabled rereads the preference on every call.
     */
    var customKeyEnabled: Boolean = false
    var config: AdConfig2? = null
    var loading: Boolean = false
    var secondAds: java.util.ArrayList<AdInfo>? = null
    var rvSecondAds: java.util.ArrayList<AdInfo>? = null
    val configLazy = LazyFactory.create(com.ironsource.mediationsdk.ua27_2(25))

    init { customKeyEnabled = readCustomKeyEnabled() }

    fun fetchConfig(callback: ChangeListener) {
        // Runs only while secondAds is null, so an empty or unparsable stored string leads to a
        // retry on the next call.
        if (secondAds == null) parseSecondAds((configLazy.value as PrefsConfig).getString("ad2_key", "") ?: "")
        val cfg = config
        if (cfg != null) {
            callback.onChanged(cfg)
            return
        }
        val app = TheApplication.instance
        if (app == null) {
            callback.onChanged(null)
            return
        }
        // While loading is true, later callers start no thread and get no callback from this
        // method.
        if (!loading) {
            loading = true
            Thread(DispatchRunnable(5, app, callback)).start()
        }
    }

    fun isAdEnabled(): Boolean {
        // A non-empty custom key switches the lookup to the "ad_key1" preference.
        val key = if (readCustomKeyEnabled()) {
            "ad_key1"
        } else {
            "ad_key"
        }
        val json = (configLazy.value as PrefsConfig).getString(key, "") ?: ""
        // True only for non-empty stored JSON that Gson turns into an object; this also replaces
        // config.
        return if (json.length > 0) parseConfig(json) else false
    }

    fun parseConfig(json: String): Boolean {
        if (json.length == 0) return false
        var adConfig: AdConfig2? = null
        try {
            adConfig = Gson().fromJson<AdConfig2>(json, AdConfig2::class.java)
            // A null result or an exception keeps the previous config instead of clearing it.
            if (adConfig != null) config = adConfig
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return adConfig != null
    }

    fun getAds(placement: String, scene: String, listType: () -> Any?): ArrayList<AdRequest2>? {
        if (config == null) {
            // With no config yet, this starts a fetch and returns null; the caller has to ask
            // again later.
            fetchConfig(ResetHandler(1))
            return null
        }
        // listType is meant to yield a List of AdInfo, for example a ConfigProvider. A null list
        // gives null, not an empty result. Every request gets the same placement, scene and fixed
        // 3000000L value.
        val list = listType() as List<AdInfo>? ?: return null
        val result = ArrayList<AdRequest2>()
        for (info in list) {
            val unit = AdRequest2(placement, info.id, info.level, scene, 3000000L, info.adSource, info.type)
            unit.id2 = info.id2
            result.add(unit)
        }
        return result
    }

    fun parseSecondAds(json: String) {
        if (json.length == 0) {
            secondAds = null
            rvSecondAds = null
            return
        }
        try {
            // A missing "second" array or a bad element throws and is swallowed, leaving both
            // fields as they were. A failure inside rv_second keeps the new secondAds.
            val root = JSONObject(json)
            val secondArr = root.getJSONArray("second")
            val list = ArrayList<AdInfo>()
            for (i in 0 until secondArr.length()) {
                val item = secondArr.getJSONObject(i)
                val id = item.optString("ad_id")
                val id2 = item.optString("ad_id2")
                val level = item.optInt("ad_level")
                val type = item.optString("ad_type")
                val adSource = item.optString("ad_source")
                list.add(AdInfo(level, id, id2, type, adSource))
            }
            secondAds = list
            // rv_second is optional; when it is absent the method returns here and leaves
            // rvSecondAds unchanged.
            val rvArr = root.optJSONArray("rv_second") ?: return
            val rvList = ArrayList<AdInfo>()
            for (i in 0 until rvArr.length()) {
                val item = rvArr.getJSONObject(i)
                val id = item.optString("ad_id")
                val id2 = item.optString("ad_id2")
                val level = item.optInt("ad_level")
                val type = item.optString("ad_type")
                val adSource = item.optString("ad_source")
                rvList.add(AdInfo(level, id, id2, type, adSource))
            }
            rvSecondAds = rvList
        } catch (ignored: Exception) {}
    }

    fun readCustomKeyEnabled(): Boolean = Prefs.customKey.length > 0
}
