package com.quadevik.player.app.act.channel

import com.quadevik.player.idleUntil
import android.content.Intent
import android.view.View
import app.account.LabelManager
import app.account.PushPoolUploader
import app.ads.ExtrasBuilder
import app.channel.ui.ChannelIntentExtra
import com.quadevik.player.app.act.channel.cmm.CmmOpenDirParams
import cloud.model.FileInfo
import cloud.model.UserLabel
import app.util.DatabaseHolder
import com.quadevik.player.R
import com.quadevik.player.app.act.search.LpCmmSearchOpenActivity
import com.quadevik.player.answer
import com.quadevik.player.takeRequestTo
import debug.DebugConfig
import entity.ChannelItem
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The channel list, a channel's page and a folder from the search results, each opened
 * by the intent the app starts it with.
 */
@RunWith(RobolectricTestRunner::class)
class ChannelScreensTest {

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun theChannelListShowsTheStoredChannels() {
        val store = Thread {
            DatabaseHolder.getDatabase()!!.getSearchHotDao().replaceChannels(
                ChannelItem("", "u1", "", "Alice", "", "", "quickearn", 0, 1, 0, 2L),
                ChannelItem("", "u2", "", "Bob", "", "", "quickearn", 0, 0, 0, 1L),
            )
        }
        store.start()
        store.join()
        val screen = Robolectric.buildActivity(
            LpUserChannelActivity::class.java, Intent(app, LpUserChannelActivity::class.java)
        ).setup().resume().get()
        idleUntil { screen.getBinding().rvContent.adapter?.itemCount == 2 }
        assertEquals(2, screen.getBinding().rvContent.adapter!!.itemCount)
        assertEquals(View.VISIBLE, screen.getBinding().tvSource.visibility)
        assertEquals(screen.getString(R.string.format_source, "Quickearn"), screen.getBinding().tvSource.text.toString())
    }

    @Test
    fun theChannelListRecommendsThePoolsChannelsWhenItsOwnUploadFails() {
        val server = MockWebServer()
        var pools = 0
        // The start's upload of the labels gets the pool's channels; the list's own upload fails.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = MockResponse().setBody(
                if (request.path!!.startsWith("/v1/app/push_operation_pools") && pools++ == 0)
                    """{"data":[{"uid":"r1","user_name":"Rita"}]}""" else "{}"
            )
        }
        server.start()
        DebugConfig.baseUrl = server.url("/").toString()
        LabelManager.labels = mutableListOf(UserLabel("7", "music", "a", "b"))
        PushPoolUploader.uploadLabels(null) // as LabelManager does with the stored labels
        idleUntil { PushPoolUploader.labelList.isNotEmpty() }
        val screen = Robolectric.buildActivity(
            LpUserChannelActivity::class.java, Intent(app, LpUserChannelActivity::class.java)
        ).setup().get()
        idleUntil { screen.getBinding().rvTop.childCount == 1 }
        assertEquals(1, screen.getBinding().rvTop.childCount)
        assertEquals("Rita", (screen.getTopAdapter().getItem(0) as ChannelItem).name)
        LabelManager.labels = mutableListOf()
        PushPoolUploader.labelList = ArrayList()
        server.shutdown()
    }

    @Test
    fun aChannelPageLoadsTheChannelsFilesFromTheApi() {
        val server = MockWebServer()
        server.answer(
            "/v1/app/open/data",
            """{"data":{"user":{"uid":"u9","user_name":"Ann"},"files":[{"file_id":"f1","create_time":5}],""" +
                """"hot_videos":[],"recent_videos":[{"file_id":"f2","create_time":6}]}}"""
        )
        server.start()
        DebugConfig.baseUrl = server.url("/").toString()
        val info = ChannelInfo("u9", "Ann", "", "", "l1", 0, "quickearn")
        val intent = Intent(app, LpUserChannelInfoActivity::class.java)
        ChannelIntentExtraOf(info).invoke(intent)
        val page = Robolectric.buildActivity(LpUserChannelInfoActivity::class.java, intent).setup().get()
        val request = server.takeRequestTo("/v1/app/open/data")!!
        assertTrue(request.path!!.startsWith("/v1/app/open/data"))
        idleUntil { page.currentUser != null }
        assertEquals("Ann", page.currentUser!!.getName())
        assertEquals(1, page.channelRequest().tabView.itemCount)
        assertEquals("", page.getChannelInfo()!!.linkId)
        server.shutdown()
    }

    @Test
    fun aChannelPageShowsItsFilesAndLoadsTheNextPageWhenTheLastOneShows() {
        val server = MockWebServer()
        // A full first page of 50 files, then a short second page of 3.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                if (!request.path!!.startsWith("/v1/app/open/data")) return MockResponse().setBody("{}")
                val count = if (request.body.readUtf8().contains("\"current_page\":\"2\"")) 3 else 50
                val files = (1..count).joinToString(",") { """{"file_id":"f$it","create_time":$it}""" }
                return MockResponse().setBody("""{"data":{"user":{"uid":"u9"},"files":[$files],"hot_videos":[],"recent_videos":[]}}""")
            }
        }
        server.start()
        DebugConfig.baseUrl = server.url("/").toString()
        val intent = Intent(app, LpUserChannelInfoActivity::class.java)
        ChannelIntentExtra(ChannelInfo("u9", "Ann", "", "", "l1", 0, "quickearn"), 0, "search").invoke(intent)
        val page = Robolectric.buildActivity(LpUserChannelInfoActivity::class.java, intent).setup().get()
        val adapter = page.channelRequest().tabAdapter
        idleUntil { adapter.getRawItemCount() == 53 }
        assertEquals(53, adapter.getRawItemCount())
        assertTrue(page.channelRequest().binding.recyclerTop.childCount > 0)
        server.shutdown()
    }

    /** Channel [uid]'s page, opened once the API has answered with [data] (files, hot and recent videos). */
    private fun openChannelPage(server: MockWebServer, uid: String, data: String): LpUserChannelInfoActivity {
        server.answer("/v1/app/open/data", """{"data":{"user":{"uid":"$uid","user_name":"Ann"},$data}}""")
        server.start()
        DebugConfig.baseUrl = server.url("/").toString()
        val intent = Intent(app, LpUserChannelInfoActivity::class.java)
        ChannelIntentExtra(ChannelInfo(uid, "Ann", "", "", "l1", 0, "quickearn"), 0, "search").invoke(intent)
        val page = Robolectric.buildActivity(LpUserChannelInfoActivity::class.java, intent).setup().get()
        idleUntil { page.currentUser != null }
        return page
    }

    @Test
    fun aChannelPageShowsItsHeaderAndTabsAndItsHotVideosOnTheHotTab() {
        val server = MockWebServer()
        val page = openChannelPage(server, "u9", """"files":[{"file_id":"f1","create_time":5}],"recent_videos":[],""" +
            """"hot_videos":[{"file_id":"h1","create_time":7,"is_file":true,"file_meta":{"name":"hot.mp4"}}]""")
        val views = page.channelRequest().binding
        assertEquals("Ann", views.headerText.text.toString())
        assertTrue(views.frameFive.height > 0) // the subscribe button
        assertTrue(views.frameTwo.height > 0)
        views.frameTwo.performClick()
        idleUntil { views.recyclerMiddle.childCount == 1 }
        assertEquals(1, views.recyclerMiddle.childCount)
        assertTrue(views.frameTwo.isSelected)
        server.shutdown()
    }

    /** The next page follows the last row shown (any other index gets no rows); a failed one is asked again. */
    @Test
    fun theRecentlyUploadedTabAddsTheNextPageAfterItsLastRowAndAsksAFailedOneAgain() {
        val server = MockWebServer()
        val row = { id: String, time: Int -> """{"file_id":"$id","create_time":$time,"is_file":true,"file_meta":{"name":"$id"}}""" }
        val page = openChannelPage(server, "u9", """"files":[${row("f1", 9)}],"hot_videos":[],"recent_videos":[${row("r1", 9)},${row("r2", 8)}]""")
        // The first ask for the page after r2 fails; the next gets r3.
        var asked = 0
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse =
                if (!request.body.readUtf8().contains("[8,\"r2\"]")) MockResponse().setBody("""{"data":[]}""")
                else if (asked++ == 0) MockResponse().setResponseCode(500)
                else MockResponse().setBody("""{"data":[${row("r3", 7)}]}""")
        }
        val request = page.channelRequest()
        request.binding.frameFour.performClick()
        idleUntil { asked == 1 && !request.adapterRequest.isLoading }
        request.tabView.notifyItemChanged(1) // the last row binds again, as a scroll to the end binds it
        idleUntil { request.tabView.itemCount == 3 }
        assertEquals(listOf("r1", "r2", "r3"), request.tabView.items!!.map { (it as FileInfo).fileId })
        server.shutdown()
    }

    @Test
    fun aFolderRowOfAChannelPageOpensTheFolder() {
        val server = MockWebServer()
        val page = openChannelPage(server, "u9", """"hot_videos":[],"recent_videos":[],""" +
            """"files":[{"file_id":"d1","create_time":6,"is_dir":true,"file_meta":{"name":"Folder","folder_id":"d1"}}]""")
        val list = page.channelRequest().binding.recyclerTop
        idleUntil { list.childCount == 2 } // the link row, then the folder
        list.getChildAt(1).performClick()
        val opened = shadowOf(page).nextStartedActivity
        assertEquals(LpCmmChannelOpenActivity::class.java.name, opened.component!!.className)
        assertEquals("d1", opened.getParcelableExtra<CmmOpenDirParams>(KEY_PARAMS)!!.dirId)
        server.shutdown()
    }

    @Test
    fun theSubscribeButtonOfAChannelPageFollowsTheChannel() {
        val server = MockWebServer()
        val page = openChannelPage(server, "u8", """"files":[],"hot_videos":[],"recent_videos":[]""")
        val button = page.channelRequest().binding.frameFive
        button.performClick()
        val followed = { DatabaseHolder.getDatabase()!!.getSearchHotDao().getChannelsByUserAndPlatform("u8", "quickearn").any { it.status == 1 } }
        idleUntil(followed)
        assertTrue(followed())
        assertTrue(button.isSelected)
        server.shutdown()
    }

    /** The extras the app's callers put on the channel page's intent (app.channel.ui.ChannelIntentExtra mode 0). */
    private fun ChannelIntentExtraOf(info: ChannelInfo) = ChannelIntentExtra(info, 1, "search")

    @Test
    fun aFolderFromTheSearchResultsAsksForItsFiles() {
        val server = MockWebServer()
        server.answer("/v1/app/open/data", """{"data":{"files":[{"file_id":"f1","create_time":1}]}}""")
        server.start()
        DebugConfig.baseUrl = server.url("/").toString()
        // the extras the search page's folder tap puts (shared.SharedHandler kind 27)
        val intent = Intent(app, LpCmmSearchOpenActivity::class.java)
        ExtrasBuilder(CmmOpenDirParams("u9", "Ann", "Clips", "quickearn", "d1"), 0, 1).invoke(intent)
        Robolectric.buildActivity(LpCmmSearchOpenActivity::class.java, intent).setup()
        assertTrue(server.takeRequestTo("/v1/app/open/data")!!.path!!.contains("dir_id=d1"))
        server.shutdown()
    }
}
