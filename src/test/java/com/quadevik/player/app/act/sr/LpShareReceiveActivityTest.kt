package com.quadevik.player.app.act.sr

import com.quadevik.player.idleUntil
import android.content.Intent
import android.widget.FrameLayout
import app.account.ChangeListener
import app.ad.AdPlatformRegistry
import app.ads.AdConfigManager
import app.ads.AdManager
import app.player2.AnalyticsParams
import com.quadevik.player.app.TheApplication
import com.quadevik.player.answer
import com.quadevik.player.takeRequestTo
import debug.DebugConfig
import app.util.DatabaseHolder
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** J09: the landing page opened by a share link (extra it_params_opn) loads the link's open data and lists its files. */
@RunWith(RobolectricTestRunner::class)
class LpShareReceiveActivityTest {

    private val app = RuntimeEnvironment.getApplication()

    /** The landing page of the share link [linkId], opened with its params extra, answered by [server]. */
    private fun openTheLink(server: MockWebServer, linkId: String): LpShareReceiveActivity {
        server.start()
        DebugConfig.baseUrl = server.url("/").toString()
        val intent = Intent(app, LpShareReceiveActivity::class.java)
            .putExtra("it_params_opn", LandPageOpenParams(linkId, "quickearn", "link", 0))
        return Robolectric.buildActivity(LpShareReceiveActivity::class.java, intent).setup().get()
    }

    @Test
    fun theLandingPageListsTheFilesOfTheLink() {
        val server = MockWebServer()
        server.answer(
            "/v1/app/open/data",
            """{"data":{"user":{"uid":"u9","user_name":"Ann"},""" +
                """"files":[{"file_id":"f1","create_time":5,"is_file":true,"file_meta":{"name":"a.mp4","mime_type":"video/mp4"}},""" +
                """{"file_id":"f2","create_time":6,"is_dir":true,"file_meta":{"name":"Folder"}}],""" +
                """"hot_videos":[],"recent_videos":[]}}"""
        )
        val page = openTheLink(server, "l1")

        val request = server.takeRequestTo("/v1/app/open/data")!!
        assertEquals("/v1/app/open/data", request.path)
        assertTrue(request.body.readUtf8().contains("\"link_id\":\"l1\""))
        idleUntil { page.getAdapter().getRawItemCount() == 2 }
        assertEquals(2, page.getAdapter().getRawItemCount())
        assertEquals("Ann", page.cardInfo!!.getName())
        assertEquals("Ann", page.getBinding().subtitleText.text.toString())
        server.shutdown()
    }

    @Test
    fun subscribingKeepsTheChannelsOneRowAndThenOffersUnsubscribe() {
        val server = MockWebServer()
        server.answer("/v1/app/open/data", """{"data":{"user":{"uid":"u7","user_name":"Ben"},"files":[],"hot_videos":[],"recent_videos":[]}}""")
        val page = openTheLink(server, "l7")
        val rows = { DatabaseHolder.getDatabase()!!.getSearchHotDao().getChannelsByUserAndPlatform("u7", "quickearn") }
        idleUntil { rows().isNotEmpty() } // the visit the page records on load

        page.getBinding().contentFrame.performClick()
        idleUntil { rows().any { it.status == 1 } }
        assertEquals(1, rows().size)
        assertTrue(page.isSubscribed())
        assertTrue(page.getBinding().contentFrame.isSelected)
        server.shutdown()
    }

    @Test
    fun theAdRowsLoadThatGetsNoFillIsNotReportedReady() {
        AdPlatformRegistry.initPlatforms(app as TheApplication) { }
        var config: Any? = null
        AdConfigManager.fetchConfig(object : ChangeListener {
            override fun onChanged(value: Any?) {
                config = value
            }
        })
        idleUntil { config != null && AdPlatformRegistry.findPlatform("admob")!!.isEnabled() }
        val server = MockWebServer()
        server.answer("/v1/app/open/data", """{"data":{"user":{"uid":"u5"},"files":[{"file_id":"f1","create_time":5,"is_file":true}]}}""")
        val page = openTheLink(server, "l5")
        // Row 0, the native-ad row, asks for a "channel_native" ad; the ad network has none.
        idleUntil { page.getBinding().list.childCount == 2 }
        assertFalse(AdManager.showBannerInContainer(FrameLayout(page), "channel_native", AnalyticsParams()))
        server.shutdown()
    }
}
