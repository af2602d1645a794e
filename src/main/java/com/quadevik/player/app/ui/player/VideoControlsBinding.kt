package com.quadevik.player.app.ui.player

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.quadevik.player.R
import com.quadevik.player.app.widget.CircleProgressView

/**
 * View binding of the player's controls layer (layout_video_ctr in activity_videoplay). The
 * constructor takes the views in the order the player's bind code finds them; the views it does
 * not pass are looked up under the root by id. The controller code reads some views under the
 * names of its own role (play icon, mode icon, current/duration text...).
 */
class VideoControlsBinding(
    @JvmField val root: ConstraintLayout,
    @JvmField val bottomProgress: CircleProgressView,
    @JvmField val btnBack: ImageView,
    @JvmField val btnContinue: ImageView,
    @JvmField val btnFeedback: ImageView,
    @JvmField val btnFullScreen: ImageView,
    @JvmField val btnLockScreen: ImageView,
    @JvmField val btnLockScreen1: ImageView,
    @JvmField val btnMore: ImageView,
    @JvmField val btnPausePlay: ImageView,
    @JvmField val btnRotateScreen: ImageView,
    @JvmField val btnSpeed: ImageView,
    @JvmField val feedbackContainer: FrameLayout,
    @JvmField val rewardedContainer: FrameLayout,
    @JvmField val playSeekBar: SeekBar,
    @JvmField val tvCurrentPosition: TextView,
    @JvmField val tvPlaytimeIndicate: TextView,
    @JvmField val tvFullScreen: TextView,
    @JvmField val tvFullName: TextView,
) {
    @JvmField val centerUnlock: LinearLayout = required(R.id.center_unlock)
    @JvmField val titleContainer: LinearLayout = required(R.id.title_container)
    @JvmField val topRightContainer: LinearLayout = required(R.id.top_right_container)
    @JvmField val ivDownload: ImageView = required(R.id.iv_download)
    @JvmField val layoutCtrLoading: FrameLayout = required(R.id.layout_ctr_loading)
    @JvmField val layoutPopContainer: FrameLayout = required(R.id.layout_pop_container)

    val seekBar: SeekBar get() = playSeekBar
    val currentTimeText: TextView get() = tvCurrentPosition
    val durationText: TextView get() = tvPlaytimeIndicate
    val playIcon: ImageView get() = btnPausePlay
    val modeIcon: ImageView get() = btnFullScreen
    val downloadProgress: CircleProgressView get() = bottomProgress
    val ivReport: ImageView get() = btnFeedback

    /** The title strip whose end margin leaves room for the download and report icons. */
    val reportMarginView: View get() = titleContainer

    private fun <T : View> required(id: Int): T =
        root.findViewById(id) ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
}
