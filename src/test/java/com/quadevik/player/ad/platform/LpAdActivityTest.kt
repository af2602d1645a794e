package com.quadevik.player.ad.platform

import adunit.AdRequest2
import android.app.Activity
import android.os.Looper
import android.view.View
import app.ad.AdPlatformRegistry
import app.ads.admob.NativeAdController
import com.moloco.sdk.internal.u1ec7_2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The in-house ad screen as the AdMob native interstitial opens it, with its countdown. */
@RunWith(RobolectricTestRunner::class)
class LpAdActivityTest {

    @Test
    fun theScreenCountsDownThenLetsTheUserClose() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val unit = AdRequest2("nativeList", "n1", 1, "test", 3_000_000L, "admob", "Native")
        NativeAdController(AdPlatformRegistry.findPlatform("admob") as u1ec7_2, unit).show(host)
        val screen = Robolectric.buildActivity(LpAdActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val end = System.currentTimeMillis() + 10_000
        while (!screen.closeEnabled && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals(View.GONE, screen.binding.countdown.visibility)
        assertEquals(View.VISIBLE, screen.binding.close.visibility)
        screen.binding.close.performClick()
        assertTrue(screen.isFinishing)
    }
}
