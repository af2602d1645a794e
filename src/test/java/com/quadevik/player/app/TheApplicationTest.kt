package com.quadevik.player.app

import account.AccountStore
import android.content.Intent
import app.adapters.MultiHandler
import app.deeplink.NetworkChangeNotifier
import app.util.DatabaseHolder
import appprefs.PrefsConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import profiles.Account

/** The application's onCreate as the process start runs it (the manifest's application). */
@RunWith(RobolectricTestRunner::class)
class TheApplicationTest {

    @Test
    fun onCreateSetsUpTheProcess() {
        val app = RuntimeEnvironment.getApplication()
        assertSame(app, TheApplication.instance)
        // both preference stores, and the first launch time saved into the main one
        assertEquals("ipbox_lplayer.prefs", PrefsConfig.defaultStore.prefsName)
        assertEquals("ipbox_lplayer_cache.prefs", PrefsConfig.sharedStore.prefsName)
        assertTrue(appprefs.Prefs.firstOpenTime > 100L)
        // screen metrics: width is the short side
        assertTrue(DatabaseHolder.screenWidth in 1..DatabaseHolder.screenHeight)
        // the connectivity receiver is registered and one observer holds the start's network type
        val receivers = shadowOf(app).registeredReceivers.map { it.broadcastReceiver }
        assertTrue(receivers.contains(NetworkChangeNotifier.receiver))
        assertFalse(NetworkChangeNotifier.observers.isEmpty())
        assertTrue(shadowOf(app).hasReceiverForIntent(Intent("android.net.conn.CONNECTIVITY_CHANGE")))
    }

    @Test
    fun theAccountsThePushPoolCodeSavesAreTheOnesTheStartBinds() {
        val account = Account("a1", "Ann", "ann@example.com", null)
        MultiHandler(0, "quickearn", null).accept(listOf(account))
        // the start's load and bind (and the account poll's) read them back
        val bound = AccountStore.bindChannel(AccountStore.load("ope_account"), "quickearn").single()
        assertEquals("ann@example.com", bound.email)
    }
}
