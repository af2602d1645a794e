package app.account

import com.quadevik.player.idleUntil
import app.ads.AdConfigManager
import app.ads.AutoLoadConfig
import com.google.android.gms.tasks.Tasks
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.internal.ConfigContainer
import config.ConfigRequest
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import prefs.Prefs

/** The keys of a completed Remote Config fetch land in the app's settings. */
@RunWith(RobolectricTestRunner::class)
class RemoteConfigFetchHandlerTest {

    private fun complete(values: JSONObject) {
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        remoteConfig.activatedConfigs.put(ConfigContainer(values, JSONArray(), System.currentTimeMillis()))
        RemoteConfigFetchHandler(remoteConfig).onComplete(Tasks.forResult(null))
    }

    @Test
    fun fetchedKeysAreStored() {
        complete(
            JSONObject()
                .put("update_window_and_lp", 12L)
                .put("update_link_and_lp", "https://store.example/app")
                .put("Premium_weekly_AB", "b")
                .put("vipdiscount_and", "true")
                .put("ad_auto_load_lp", "{\"enable\":true,\"time\":30}")
        )
        assertEquals(12, Prefs.updateWindow)
        assertEquals("https://store.example/app", Prefs.updateLink)
        assertEquals("b", Prefs.premiumWeeklyAb)
        assertTrue(Prefs.vipDiscount)
        assertTrue(AutoLoadConfig.enabled)
        assertEquals(30_000L, AutoLoadConfig.intervalMs)
    }

    @Test
    fun valuesOfTheWrongTypeFallBackToOff() {
        complete(JSONObject().put("update_window_and_lp", "soon").put("vipdiscount_and", "maybe"))
        assertEquals(0, Prefs.updateWindow)
        assertFalse(Prefs.vipDiscount)
    }

    @Test
    fun theStartsFetchIsActivatedBeforeItsValuesAreStored() {
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        remoteConfig.serverConfigs = JSONObject()
            .put("Premium_weekly_AB", "C")
            .put("ad_json_2_and_lp", "{\"second\":[{\"ad_id\":\"s1\",\"ad_level\":1}]}")
        var done = false
        try {
            ConfigRequest().execute { done = true } // as TheApplication's start runs it
            idleUntil { done } // activation runs on the config's own executor
        } finally {
            remoteConfig.serverConfigs = null
        }
        assertEquals("C", Prefs.premiumWeeklyAb)
        assertEquals("s1", AdConfigManager.secondAds!!.single().id)
    }
}
