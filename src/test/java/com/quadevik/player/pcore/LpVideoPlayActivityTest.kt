package com.quadevik.player.pcore

import android.app.Activity
import android.net.Uri
import android.os.Looper
import android.view.View
import app.playback.VideoPlayLauncher
import app.player.PlayerParams
import app.player2.VideoFile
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
import java.time.Duration

/**
 * J04: the player opened by the opener's own call (VideoPlayLauncher) on a one-item list; the lock
 * and the speed panel answer; a file that cannot be played ends in the play-fail handling.
 * Saved until LpVideoPlayActivity is in the build (not run yet).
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
