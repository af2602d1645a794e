package com.quadevik.player.app

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.core.view.GravityCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.main.StartupGate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import util.CommonExt
import java.time.Duration

/** J02: the main screen as the splash opens it: its tabs, the settings drawer, back. */
@RunWith(RobolectricTestRunner::class)
class LpMainActivityTest {

    @Before
    fun gateClosed() {
        StartupGate.enabled = false
    }

    private fun openAsTheSplashDoes(): LpMainActivity {
        val splash = Robolectric.buildActivity(Activity::class.java).setup().get()
        CommonExt.startActivity(splash, LpMainActivity::class.java)
        val intent = shadowOf(splash).nextStartedActivity
        return Robolectric.buildActivity(LpMainActivity::class.java, intent).setup().get()
    }

    @Test
    fun homeAndSearchTabsTheSettingsBroadcastOpensTheDrawerAndBackGoesToTheBackground() {
        val main = openAsTheSplashDoes()
        assertEquals(2, main.pagerAdapter.itemCount)
        assertEquals(View.GONE, main.tabViews()[2].visibility)

        LocalBroadcastManager.getInstance(main).sendBroadcast(Intent("rv_action_open_settings"))
        val drawer = main.mainBinding().drawerLayout
        // Robolectric draws no frames, so the frames that carry the drawer's slide are run here.
        repeat(40) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            drawer.computeScroll()
        }
        assertTrue(drawer.isDrawerOpen(GravityCompat.START))

        main.onBackPressed()
        assertTrue(shadowOf(main).isTaskMovedToBack)
        assertFalse(main.isFinishing)
    }

    @Test
    fun theDownloadsTabAppearsOnceTheGateOpens() {
        val main = openAsTheSplashDoes()
        assertTrue(StartupGate.enableAndNotify())
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(3, main.pagerAdapter.itemCount)
        assertEquals(View.VISIBLE, main.tabViews()[2].visibility)
    }
}
