package com.quadevik.player.app.act

import android.os.Looper
import com.quadevik.player.app.LpMainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The launcher intent opens the splash, which opens the main screen after the open-ad wait. */
@RunWith(RobolectricTestRunner::class)
class LpSplashActivityTest {

    @Test
    fun launcherIntentLeadsToTheMainScreen() {
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val splash = Robolectric.buildActivity(LpSplashActivity::class.java, launch).setup().get()
        // no ad config: the open ad never loads, and the 10 s wait ends in the main screen
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11))

        val next = shadowOf(splash).nextStartedActivity
        assertEquals(LpMainActivity::class.java.name, next.component!!.className)
        assertTrue(splash.isFinishing)
    }
}
