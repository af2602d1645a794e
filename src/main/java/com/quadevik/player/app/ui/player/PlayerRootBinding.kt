package com.quadevik.player.app.ui.player

import android.view.TextureView
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import app.adapters.MultiHandler
import app.bookmarks2.VideoRecordDao
import com.google.firebase.messaging.u18d0_2
import com.quadevik.player.R
import com.quadevik.player.app.bookmarks2.AdContainerBinding
import com.quadevik.player.app.touch.TouchProgressHolder
import common.FragmentNativePlayBinding
import databinding.LayoutPlayerProgressBinding
import databinding.ProgressLayoutBinding

/**
 * View binding of activity_videoplay. The constructor takes what the player's bind code builds
 * (PlayerComponentFactory kind 12) in its order; the volume and brightness indicators, the native
 * pause ad and the container of the sliding panels are looked up under the root by id.
 */
class PlayerRootBinding(
    @JvmField val root: ConstraintLayout,
    @JvmField val adContainer: AdContainerBinding,
    @JvmField val progressContainer: MultiHandler,
    @JvmField val ivLogo: FrameLayout,
    @JvmField val layoutLoading: u18d0_2,
    @JvmField val layoutPlaytime: VideoRecordDao,
    @JvmField val adContainerSmall: FrameLayout,
    @JvmField val layoutTouchProgressCtr: TouchProgressHolder,
    @JvmField val layoutVideoCtr: VideoControlsBinding,
    @JvmField val layoutPcsLoading: ProgressLayoutBinding,
    @JvmField val playContentMask: View,
    @JvmField val textureView: TextureView,
    @JvmField val videoLayout: FrameLayout,
) {
    @JvmField val layoutVolume: ProgressLayoutBinding = required<LinearLayout>(R.id.layout_volume).let { ProgressLayoutBinding(it, childOf(it, R.id.progress_bar)) }
    @JvmField val layoutBright: LayoutPlayerProgressBinding = LayoutPlayerProgressBinding.bind(required<LinearLayout>(R.id.layout_bright))
    @JvmField val layoutNativePlay: FragmentNativePlayBinding = FragmentNativePlayBinding.bind(required<FrameLayout>(R.id.layout_native_play))
    @JvmField val layoutCommonContainer: FrameLayout = required(R.id.layout_common_container)

    private fun <T : View> required(id: Int): T =
        root.findViewById(id) ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

    private fun childOf(parent: View, id: Int): ProgressBar =
        parent.findViewById(id) ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
}
