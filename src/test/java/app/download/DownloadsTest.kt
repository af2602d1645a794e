package app.download

import com.quadevik.player.idleUntil
import com.quadevik.player.openMainAsTheSplashDoes
import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import app.dialog.FileDetailDialog
import app.download.ui.DownloadFragment
import app.download3.DownloadPanel
import app.download3.VideoDialog
import app.main.StartupGate
import app.util.DatabaseHolder
import app.ui.player.PlayerDialogBinding
import app.video.VideoGroup
import app.video.VideoItem
import cloud.model.FileInfo
import com.google.gson.Gson
import com.quadevik.player.app.LpMainActivity
import debug.DebugConfig
import model.DownloadRecord
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * Downloads started from the browser's video dialog and the file dialog, run by the engine's
 * own scheduler against a MockWebServer; the Downloads tab the main screen shows once the gate
 * opens.
 */
@RunWith(RobolectricTestRunner::class)
class DownloadsTest {
    private val server = MockWebServer()

    @Before
    fun start() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = when {
                request.path == "/ok.mp4" -> MockResponse().setBody(Buffer().write(ByteArray(3000) { 7 }))
                request.path!!.startsWith("/v1/app/open/data") -> MockResponse().setBody(
                    """{"data":{"files":[{"file_id":"f2","file_meta":{"link":"${server.url("/ok.mp4")}"}}]}}"""
                )
                else -> MockResponse().setResponseCode(404)
            }
        }
        server.start()
        DebugConfig.baseUrl = server.url("/").toString()
        // a failure with the network up fails the task (without it the task is parked in status 5)
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        StartupGate.enabled = false
        // the database lives as long as the process: each test starts without download rows
        Thread { DatabaseHolder.getDatabase()!!.clearAllTables() }.apply { start(); join() }
    }

    @After
    fun stop() = server.shutdown()

    private fun storedRow(fileId: String) = AppSession.getMraidController()!!.findTaskRecordSync(fileId).firstOrNull()

    /** The browser's dialog of the videos found on a page; a tap on the video's row, then on download. */
    private fun downloadFromTheBrowser(path: String, size: Long): VideoItem {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val video = VideoItem("clip", "https://page.test/v", server.url(path).toString(), "", "mp4", 640, 360, 1L)
        video.downloadedBytes = size
        val group = VideoGroup(1L, "page", "", "https://page.test/v", "mp4")
        group.videos.add(video)
        val dialog = VideoDialog(activity, listOf(group))
        dialog.show()
        @Suppress("UNCHECKED_CAST")
        val panel = (dialog.extra as ArrayList<DownloadPanel>)[0]
        panel.items[0].performClick()
        panel.binding.value.rightFrame.getChildAt(0).performClick()
        return video
    }

    @Test
    fun aFailedBrowserDownloadIsMarkedFailed() {
        val video = downloadFromTheBrowser("/gone.mp4", 0L)
        idleUntil { storedRow(video.hashId)?.status == 4 }
        assertEquals(4, storedRow(video.hashId)?.status)
    }

    @Test
    fun aBrowserDownloadKeepsTheSniffedSize() {
        val video = downloadFromTheBrowser("/ok.mp4", 5_000_000L)
        idleUntil { storedRow(video.hashId) != null }
        assertEquals(5_000_000L, storedRow(video.hashId)!!.size)
    }

    @Test
    fun theFileDialogShowsAFinishedDownloadAsDownloaded() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val file = Gson().fromJson("""{"file_id":"f2","file_meta":{"name":"a.mp4"}}""", FileInfo::class.java)
        fun openDialog(): PlayerDialogBinding {
            val dialog = FileDetailDialog(activity, file, "u9", "l1", "landpage", "quickearn")
            dialog.show()
            return dialog.binding.value as PlayerDialogBinding
        }
        openDialog().layoutDownload.performClick()
        idleUntil { storedRow("f2")?.status == 1 }
        assertEquals(activity.getString(2131952148), openDialog().tvBookmarkText.text.toString())
    }

    /** The main screen as the splash opens it, the gate opened, its Downloads tab tapped; [stored] finished downloads. */
    private fun openTheDownloadsTab(vararg stored: String): Pair<ActivityController<LpMainActivity>, DownloadFragment> {
        for (name in stored) store(name)
        val controller = openMainAsTheSplashDoes()
        val main = controller.get()
        StartupGate.enableAndNotify()
        shadowOf(Looper.getMainLooper()).idle()
        main.tabViews()[2].performClick()
        val page = main.pagerAdapter.fragments[2] as DownloadFragment
        idleUntil { page.edTab.adapter.itemCount == stored.size }
        return controller to page
    }

    private fun store(name: String) {
        AppSession.getMraidController()!!.insertSync(
            DownloadRecord(
                0, 1L, name, name, "https://cdn.test/$name.mp4", 1000L, "", 0, 0, "", 1, "", "", "", 0, "", 0,
                "video/mp4", 0L, ""
            )
        )
    }

    @Test
    fun theDownloadedTabShowsTheFinishedDownloads() {
        val (_, page) = openTheDownloadsTab("d1")
        assertEquals(View.GONE, page.viewBinding.layoutNoEmpty.visibility)
        assertEquals(View.VISIBLE, page.edTab.view.visibility)
    }

    @Test
    fun theTabTitlesCountTheRowsOfEachReload() {
        val (main, page) = openTheDownloadsTab("d1")
        store("d2")
        main.pause().resume()
        idleUntil { page.edTab.adapter.itemCount == 2 }
        assertEquals(page.getString(2131952148) + "(2)", page.viewBinding.tvDownloadedLabel.text.toString())
    }

    @Test
    fun theEmptyViewFollowsTheTabThatShows() {
        val (main, page) = openTheDownloadsTab("d1")
        page.viewBinding.tvDownloadingLabel.performClick()
        main.pause().resume()
        // the reload for the downloading tab, which has no rows
        idleUntil { page.viewBinding.layoutNoEmpty.visibility == View.VISIBLE }
        page.viewBinding.tvDownloadedLabel.performClick()
        assertEquals(View.GONE, page.viewBinding.layoutNoEmpty.visibility)
        assertEquals(View.VISIBLE, page.edTab.view.visibility)
    }
}
