package com.quadevik.player.pcore

import android.app.Activity
import android.net.Uri
import android.os.Looper
import android.view.View
import app.playback.VideoPlayLauncher
import app.player.PlayerParams
import app.player2.NavPage
import app.player2.RecommendLoader
import app.player2.VideoFile
import cloud.model.FileInfo
import com.google.gson.Gson
import com.quadevik.player.answer
import com.quadevik.player.idleUntil
import com.quadevik.player.takeRequestTo
import debug.DebugConfig
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import utils.UiUtils
import java.time.Duration

/**
 * The player opened by the opener's own call (VideoPlayLauncher) on a one-item list; the lock
 * and the speed panel answer; a file that cannot be played ends in the play-fail handling; a
 * net-disk file is played from the address the backend gives for its file id.
 */
@RunWith(RobolectricTestRunner::class)
class LpVideoPlayActivityTest {

    private fun openPlayer(bytes: ByteArray): LpVideoPlayActivity {
        val opener = Robolectric.buildActivity(Activity::class.java).setup().get()
        val file = File(opener.cacheDir, "clip.mp4").apply { writeBytes(bytes) }
        val item = VideoFile("clip", Uri.fromFile(file).toString(), "", file.length(), 0L, 0L, "video/mp4", "")
        VideoPlayLauncher.start(opener, PlayerParams(0, arrayListOf(item)))
        val intent = shadowOf(opener).nextStartedActivity
        assertEquals(LpVideoPlayActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(LpVideoPlayActivity::class.java, intent).setup().get()
    }

    @Test
    fun aNetDiskFileIsPlayedFromTheAddressItsFileIdGives() {
        val opener = Robolectric.buildActivity(Activity::class.java).setup().get()
        val link = Uri.fromFile(File(opener.cacheDir, "a.mp4").apply { writeBytes(ByteArray(16)) }).toString()
        val server = MockWebServer()
        server.answer("/v1/app/open/data", """{"data":{"files":[{"file_id":"f1","file_meta":{"name":"a.mp4","link":"$link"}}]}}""")
        server.start()
        DebugConfig.baseUrl = server.url("/").toString()
        // the item as a landing page builds it from its listing: no address, the owner's uid
        val file = Gson().fromJson("""{"file_id":"f1","is_file":true,"file_meta":{"name":"a.mp4","mime_type":"video/mp4"}}""", FileInfo::class.java)
        val item = UiUtils.toVideoItem(file, "l1", "u9", "quickearn", NavPage.LANDING_PAGE)!!
        VideoPlayLauncher.start(opener, PlayerParams(0, arrayListOf(item)))
        Robolectric.buildActivity(LpVideoPlayActivity::class.java, shadowOf(opener).nextStartedActivity).setup()

        val body = server.takeRequestTo("/v1/app/open/data")!!.body.readUtf8()
        assertTrue(body.contains("\"file_id\":\"f1\"") && body.contains("\"uid\":\"u9\""))
        idleUntil { RecommendLoader.currentItem!!.path.isNotEmpty() }
        assertEquals(link, RecommendLoader.currentItem!!.path)
        server.shutdown()
    }

    @Test
    fun lockAndSpeedPanelAnswer() {
        val activity = openPlayer(ByteArray(16))
        val controls = activity.playerControls.binding
        assertEquals("clip", controls.tvFullName.text.toString())

        controls.btnLockScreen.performClick()
        assertTrue(activity.locked)
        assertEquals(View.GONE, controls.btnPausePlay.visibility)
        assertEquals(View.VISIBLE, controls.centerUnlock.visibility)
        controls.centerUnlock.performClick()
        assertFalse(activity.locked)
        assertEquals(View.VISIBLE, controls.btnPausePlay.visibility)

        controls.btnSpeed.performClick()
        val container = activity.videoBinding.layoutCommonContainer
        assertEquals(View.VISIBLE, container.visibility)
        val panel = activity.speedPanelLazy.value
        panel.bottomPanel.tvRight1_5.performClick()
        assertEquals(1.5f, panel.getSelectedOption().value)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        assertEquals(View.GONE, container.visibility)
    }

    @Test
    fun unplayableFileEndsInPlayFailHandling() {
        val activity = openPlayer("not a video".toByteArray())
        repeat(100) {
            if (activity.mediaPlayer == null) return@repeat
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
        assertNull(activity.mediaPlayer)
        assertEquals(View.VISIBLE, activity.playerControls.binding.root.visibility)
    }
}
