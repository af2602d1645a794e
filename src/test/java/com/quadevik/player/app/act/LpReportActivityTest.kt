package com.quadevik.player.app.act

import com.quadevik.player.answer
import com.quadevik.player.takeRequestTo
import android.app.Activity
import android.os.Looper
import app.util.DatabaseHolder
import debug.DebugConfig
import okhttp3.mockwebserver.MockWebServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The report form, opened as a landing page opens it, sent to the backend. */
@RunWith(RobolectricTestRunner::class)
class LpReportActivityTest {
    private val server = MockWebServer()

    @Before
    fun start() {
        server.start()
        DebugConfig.baseUrl = server.url("/").toString()
    }

    @After
    fun stop() = server.shutdown()

    @Test
    fun theChosenReasonIsSentAndThePageCloses() {
        server.answer("/v1/app/violate_report", "{\"code\":0}")
        val activity = open()
        activity.binding.llReason2.performClick()
        activity.binding.emailInput.setText("someone@example.com")
        activity.binding.btnCommit.performClick()
        val request = server.takeRequestTo("/v1/app/violate_report")!!
        assertEquals("/v1/app/violate_report", request.path)
        val body = JSONObject(request.body.readUtf8())
        assertEquals("HATEFUL_ABUSIVE", body.getString("type"))
        assertEquals("LAND_PAGE", body.getString("report_source"))
        assertEquals("link-1", body.getString("resource_id"))
        assertEquals("someone@example.com", body.getString("informer_email"))
        val until = System.currentTimeMillis() + 5000
        while (!activity.isFinishing && System.currentTimeMillis() < until) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(activity.isFinishing)
    }

    @Test
    fun anInvalidEmailIsRefusedBeforeAnythingIsSent() {
        val activity = open()
        activity.binding.llReason0.performClick()
        activity.binding.emailInput.setText("not-an-email")
        activity.binding.btnCommit.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(server.takeRequestTo("/v1/app/violate_report", 300))
        assertEquals(activity.getString(com.quadevik.player.R.string.email_invalid), ShadowToast.getTextOfLatestToast())
    }

    /** Opens the form the way a landing page's report button does. */
    private fun open(): LpReportActivity {
        val landing = Robolectric.buildActivity(Activity::class.java).setup().get()
        DatabaseHolder.startReport(landing, "user-1", "link-1", "link-1", "LINK", "landpage", "quickearn")
        val intent = shadowOf(landing).nextStartedActivity
        return Robolectric.buildActivity(LpReportActivity::class.java, intent).setup().get()
    }
}
