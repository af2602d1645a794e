package com.quadevik.player.app.act.sr

import com.quadevik.player.idleUntil
import android.content.Intent
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import app.account.ChangeListener
import app.ad.AdPlatformRegistry
import app.ads.AdConfigManager
import app.ads.AdManager
import app.player2.AnalyticsParams
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.nativead.MediaContent
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.quadevik.player.app.TheApplication
import com.quadevik.player.answer
import com.quadevik.player.takeRequestTo
import debug.DebugConfig
import app.util.DatabaseHolder
import app.viewbridge.HideProgressTask
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The landing page opened by a share link (extra it_params_opn) loads the link's open data and lists its files. */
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

    /**
     * The ad networks started and the ad config read, as the start does before the first ad load, then
     * the landing page of link "l[id]" opened with its ad row and one file row.
     */
    private fun openAPageWithTheAds(server: MockWebServer, id: Int): LpShareReceiveActivity {
        AdPlatformRegistry.initPlatforms(app as TheApplication) { }
        var config: Any? = null
        AdConfigManager.fetchConfig(object : ChangeListener {
            override fun onChanged(value: Any?) {
                config = value
            }
        })
        idleUntil { config != null && AdPlatformRegistry.findPlatform("admob")!!.isEnabled() }
        server.answer("/v1/app/open/data", """{"data":{"user":{"uid":"u$id"},"files":[{"file_id":"f1","create_time":5,"is_file":true}]}}""")
        val page = openTheLink(server, "l$id")
        idleUntil { page.getBinding().list.childCount == 2 }
        return page
    }

    @Test
    fun theAdRowsLoadThatGetsNoFillIsNotReportedReady() {
        val server = MockWebServer()
        val page = openAPageWithTheAds(server, 5)
        // The page preloads a "channel_native" ad; the ad network has none.
        assertFalse(AdManager.showBannerInContainer(FrameLayout(page), "channel_native", AnalyticsParams()))
        server.shutdown()
    }

    @Test
    fun theAdRowShowsAFilledNativeAdAndItsPlacementLoadsAgain() {
        val server = MockWebServer()
        val page = openAPageWithTheAds(server, 6)
        val list = page.getBinding().list
        val adView = { (list.getChildAt(0) as ViewGroup).getChildAt(0) as? NativeAdView } // what row 0, the ad row, holds
        AdLoader.setTestNativeAd(anAd)
        // The list stops scrolling: the adapter renders the ad row it held back, as its idle watcher has it do.
        HideProgressTask(page.getAdapter(), 19).run()
        idleUntil { adView() != null }
        assertEquals("Ad headline", (adView()!!.headlineView as TextView).text.toString())

        // The row bound again asks again: the placement loads a new ad for it.
        page.getAdapter().notifyItemChanged(0)
        idleUntil { adView() == null }
        HideProgressTask(page.getAdapter(), 19).run()
        idleUntil { adView() != null }
        assertEquals("Ad headline", (adView()!!.headlineView as TextView).text.toString())
        server.shutdown()
    }

    @After
    fun noFill() = AdLoader.setTestNativeAd(null)

    /** A native ad for AdMob to serve: its headline, and no other assets. */
    private val anAd = object : NativeAd() {
        override fun getHeadline() = "Ad headline"
        override fun getBody(): String? = null
        override fun getCallToAction(): String? = null
        override fun getStarRating(): Double? = null
        override fun getIcon(): Image? = null
        override fun getMediaContent(): MediaContent? = null
        override fun destroy() {}
    }
}
