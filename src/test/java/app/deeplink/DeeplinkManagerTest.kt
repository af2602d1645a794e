package app.deeplink

import android.app.Activity
import com.quadevik.player.app.LpMainActivity
import com.quadevik.player.app.act.sr.LandPageOpenParams
import com.quadevik.player.app.act.sr.LpShareReceiveActivity
import deeplink.DeeplinkInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** A deep link that arrives while another app's screen is in front opens once the main screen resumes. */
@RunWith(RobolectricTestRunner::class)
class DeeplinkManagerTest {

    @After
    fun openOver() {
        DeeplinkManager.isOpening = false
    }

    /** A link arrives over a screen that cannot open it (such as an ad), then the main screen resumes. */
    private fun linkWaitsThenMainResumes(): ActivityController<LpMainActivity> {
        Robolectric.buildActivity(Activity::class.java).setup()
        DeeplinkManager.openDeeplink(false, DeeplinkInfo("l7", "quickearn", "deeplink"))
        return Robolectric.buildActivity(LpMainActivity::class.java).setup()
    }

    @Test
    fun theResumedMainScreenOpensTheLandingPageOfTheLink() {
        val main = linkWaitsThenMainResumes().get()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(LpShareReceiveActivity::class.java.name, intent.component!!.className)
        val params = intent.getParcelableExtra<LandPageOpenParams>("it_params_opn")!!
        assertEquals("l7", params.linkId)
        assertEquals("quickearn", params.platform)
        assertEquals("deeplink", params.source)
    }

    @Test
    fun theLinkIsOpenedOnlyOnce() {
        val controller = linkWaitsThenMainResumes()
        assertNotNull(shadowOf(controller.get()).nextStartedActivity)
        controller.pause().resume()
        assertNull(shadowOf(controller.get()).nextStartedActivity)
    }
}
