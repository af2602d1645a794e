package com.quadevik.player.app

import com.quadevik.player.openMainAsTheSplashDoes
import android.content.Intent
import android.net.ConnectivityManager
import android.net.ConnectivityManager.TYPE_WIFI
import android.net.NetworkInfo.DetailedState.CONNECTED
import android.net.NetworkInfo.State
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import api.ApiHost
import app.account.LabelManager
import app.dialog.LoadingDialog
import app.feed.cards.HomeState
import app.main.StartupGate
import appprefs.PrefsConfig
import com.quadevik.player.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkInfo
import rating.RatingConfig
import java.time.Duration

/** The main screen as the splash opens it: its tabs, the settings drawer, back, the rating prompt. */
@RunWith(RobolectricTestRunner::class)
class LpMainActivityTest {

    @Before
    fun gateClosed() {
        StartupGate.enabled = false
    }

    @Test
    fun homeAndSearchTabsTheSettingsBroadcastOpensTheDrawerAndBackGoesToTheBackground() {
        val main = openMainAsTheSplashDoes().get()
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
        val main = openMainAsTheSplashDoes().get()
        assertTrue(StartupGate.enableAndNotify())
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(3, main.pagerAdapter.itemCount)
        assertEquals(View.VISIBLE, main.tabViews()[2].visibility)
    }

    @Test
    fun theDrawerShowsTheAppsVersionAndTheVideoRowAsksToWatchAnAd() {
        val settings = (openMainAsTheSplashDoes().get().settingsLazy.value as HomeState).binding
        assertEquals("1.0", settings.version.text.toString()) // the manifest's, as link reports send it

        settings.layoutVideo.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("Watch an ad to unlock all features", dialog.findViewById<TextView>(R.id.tv_content).text.toString())
        assertEquals("Watch ad", dialog.findViewById<TextView>(R.id.tv_delete).text.toString())
        assertEquals("Cancel", dialog.findViewById<TextView>(R.id.tv_cancel).text.toString())
    }

    @Test
    fun aKnownUserOnlineIsAskedForStarsWithNothingStored() {
        val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(CONNECTED, TYPE_WIFI, 0, true, State.CONNECTED))
        knownUser("u1")
        RatingConfig.getInstance().lastShownTime = 0L // this process may have asked already
        try {
            openMainAsTheSplashDoes()
            val prompt = ShadowDialog.getLatestDialog()
            assertTrue(prompt is LoadingDialog && prompt.isShowing)
        } finally {
            knownUser("")
        }
    }

    /** The user id as a landing page of the user keeps it (the start reads it back). */
    private fun knownUser(id: String) {
        LabelManager.userId = id
        val platform = ApiHost.platform
        (LabelManager.prefsLazy.value as PrefsConfig).putString(if (platform == "quickearn") "user_id" else "user_id_$platform", id)
    }
}
