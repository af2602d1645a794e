package app.hls

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import app.download.AppSession
import app.download.DownloadEvent
import app.download.DownloadTask
import app.download.DownloadTaskManager
import app.download.HttpDownloadTask
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * An HLS download from a MockWebServer on this machine, through the download manager's
 * own task (DownloadTaskManager.createTask, start2), into the app's share_receive/m3u8 folder.
 */
@RunWith(RobolectricTestRunner::class)
class HlsDownloadTest {
    private val server = MockWebServer()
    private val events = ArrayList<DownloadEvent>()
    private val listener: (DownloadEvent) -> Unit = { events.add(it) }

    private fun segment(bytes: Int) = MockResponse().setBody(Buffer().write(ByteArray(bytes) { 7 }))

    @Before
    fun start() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = when (request.path) {
                "/v/master.m3u8" -> MockResponse().setBody("#EXTM3U\n#EXT-X-STREAM-INF:BANDWIDTH=800000\nlow/index.m3u8\n")
                "/v/low/index.m3u8" -> MockResponse().setBody(
                    "#EXTM3U\n#EXT-X-KEY:METHOD=AES-128,URI=\"key.bin\"\n#EXTINF:4.0,\nseg0.ts\n#EXTINF:4.0,\nseg1.ts\n#EXT-X-ENDLIST\n"
                )
                "/v/low/key.bin" -> segment(16)
                "/v/low/seg0.ts", "/v/low/seg1.ts" -> segment(3000)
                "/ref/index.m3u8" -> MockResponse().setBody("#EXTM3U\n#EXTINF:4.0,\nseg.ts\n#EXT-X-ENDLIST\n")
                "/ref/seg.ts" -> if (request.getHeader("Referer") == "https://page.test/") segment(3000) else MockResponse().setResponseCode(403)
                "/bad/index.m3u8" -> MockResponse().setBody("#EXTM3U\n#EXTINF:4.0,\nmissing.ts\n#EXT-X-ENDLIST\n")
                else -> MockResponse().setResponseCode(404)
            }
        }
        server.start()
        // a failure with the network up fails the task (without it the task is parked in status 5)
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        AppSession.registerListener(listener)
    }

    @After
    fun stop() {
        AppSession.unregisterListener(listener)
        server.shutdown()
    }

    /** Runs the main looper until the task leaves the running state (or 20 s pass). */
    private fun awaitEnd(task: DownloadTask) {
        val end = System.currentTimeMillis() + 20_000
        while ((task.status == 1) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun masterPlaylistIsFollowedAndSavedWithALocalIndex() {
        val url = server.url("/v/master.m3u8").toString()
        val task = DownloadTaskManager.createTask(0, "F1", url, "")
        assertTrue(task is HttpDownloadTask)
        task.start2()
        awaitEnd(task)

        assertEquals(2, task.status)
        val folder = File(DownloadTaskManager.getM3u8Path(url))
        val index = File(task.completePath)
        assertEquals(File(folder, "index.m3u8"), index)
        val lines = index.readLines()
        // segments are named by the MD5 of their URL, relative to the index; the key URI points
        // at the saved key file
        val seg0 = DownloadTaskManager.md5Hex(server.url("/v/low/seg0.ts").toString()) + ".ts"
        assertTrue(lines.contains(seg0))
        assertEquals(3000L, File(folder, seg0).length())
        val keyLine = lines.first { it.startsWith("#EXT-X-KEY:") }
        assertTrue(keyLine.contains("URI=\"" + folder.path + File.separator))
        assertTrue(File(folder, "info_suc").exists())
        // progress reached the listeners, at 100 when the last segment was taken
        assertTrue(events.any { it.type == 2 && it.fileId == "F1" && it.progress == 100f })
    }

    @Test
    fun aSegmentIsAskedForWithTheTasksReferer() {
        val task = DownloadTaskManager.createTask(0, "F4", server.url("/ref/index.m3u8").toString(), "https://page.test/")
        task.start2()
        awaitEnd(task)

        assertEquals(2, task.status)
    }

    @Test
    fun aMissingSegmentFailsTheTaskWithCode3() {
        val url = server.url("/bad/index.m3u8").toString()
        val task = DownloadTaskManager.createTask(0, "F2", url, "")
        task.start2()
        awaitEnd(task)

        assertEquals(3, task.status)
        assertTrue(events.any { it.type == 3 && it.fileId == "F2" })
        assertFalse(File(DownloadTaskManager.getM3u8Path(url), "info_suc").exists())
    }

    @Test
    fun anUnreachablePlaylistFailsWithoutSegments() {
        val url = server.url("/none/index.m3u8").toString()
        val task = DownloadTaskManager.createTask(0, "F3", url, "")
        task.start2()
        awaitEnd(task)

        assertEquals(3, task.status)
        assertFalse(File(task.completePath).exists())
    }
}
