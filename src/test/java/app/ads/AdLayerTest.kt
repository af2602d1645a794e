package app.ads

import com.quadevik.player.idleUntil
import adunit.AdError2
import adunit.AdRequest2
import app.account.ChangeListener
import app.ad.AdPlatformRegistry
import app.adapters.CursorUtil
import app.ads.interstitial2.AdState
import com.quadevik.player.app.TheApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import settings.Prefs
import java.text.SimpleDateFormat
import java.util.Locale

/** The ad config read from its asset, a load that gets no fill, the daily count and cool-down. */
@RunWith(RobolectricTestRunner::class)
class AdLayerTest {

    private val app = RuntimeEnvironment.getApplication() as TheApplication

    @Test
    fun theConfigIsReadFromItsAsset() {
        AdConfigManager.config = null
        AdConfigManager.loading = false
        var heard = false
        AdConfigManager.fetchConfig(object : ChangeListener {
            override fun onChanged(value: Any?) {
                heard = true
            }
        })
        idleUntil { heard }
        val config = AdConfigManager.config
        assertNotNull(config)
        assertEquals(listOf("admob-interstitial-1", "admob-interstitial-2"), config!!.playEndAds!!.map { it.id })
        assertEquals(30, config.sameInterval)
        assertEquals(30, config.totalShowCount)
        val units = AdConfigManager.getAds("playEnd", "test") { config.playEndAds }!!
        assertEquals(listOf("admob", "admob"), units.map { it.network })
    }

    @Test
    fun aLoadWithNoFillEndsInTheFailureCallback() {
        AdPlatformRegistry.initPlatforms(app) { }
        idleUntil { AdPlatformRegistry.findPlatform("admob")!!.isEnabled() }
        val failures = ArrayList<AdError2>()
        val state = AdState()
        state.failureListener = object : CursorUtil() {
            override fun onAdLoadFailed(error: AdError2, au: AdRequest2) {
                failures += error
            }
        }
        val units = listOf(
            AdRequest2("playEnd", "u1", 1, "test", 3_000_000L, "admob", "Interstitial"),
            AdRequest2("playEnd", "u2", 2, "test", 3_000_000L, "admob", "Interstitial"),
        )
        state.load(app, units)
        idleUntil { !state.loading }
        // both units were tried; only the last failure reaches the listener, as "no fill" (3)
        assertEquals(listOf(3), failures.map { it.code })
        assertFalse(state.isReady())
    }

    @Test
    fun theDailyCountStartsAtOneEachDayAndACloseStartsTheCoolDown() {
        Prefs.dailyCountPref = "20000101,7"
        AdDailyCounter.loaded = false
        AdDailyCounter.date = ""
        AdDailyCounter.dailyCount = 0
        assertEquals(0, AdDailyCounter.getTodayCount())
        AdDailyCounter.recordShow()
        AdDailyCounter.recordShow()
        val today = SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(System.currentTimeMillis())
        assertEquals(2, AdDailyCounter.getTodayCount())
        assertEquals("$today,2", Prefs.dailyCountPref)
        AdDailyCounter.recordClose("download")
        assertTrue(System.currentTimeMillis() - AdDailyCounter.lastShownTimes.getValue("download") < 1_000)
    }
}
