package app.player2

import android.widget.SeekBar
import androidx.fragment.app.FragmentActivity
import app.player.AspectRatioHelper
import com.quadevik.player.pcore.LpVideoPlayActivity

// The player's classes under the other names its code uses for them.

/** The controls layer's controller. */
typealias ComponentListener = OverlayController

/** The seek helper the gestures and the seek bar move the position through. */
typealias ControlsHelper = ProgressUpdater2

/** The loading card, which also shows the acceleration card. */
typealias WebViewClientHandler = AccelerationPanel

/** The mask over the video, shown while a layer that covers the video is up. */
typealias FileDownloadTask = MaskGroup

/** An item of the play list. */
typealias FeedItem = MediaFile

/** An item of the play list whose play link is resolved before playing. */
typealias PlayItem = MediaFile

/** The item a player plays. */
typealias VideoRow = VideoFile

/** The day's record of shown acceleration cards. */
typealias M3u8DownloadTask = DailyRecord

// The controls' controller as its callers reach it.

val ComponentListener.activity: FragmentActivity get() = context

val ComponentListener.currentItem: MediaFile? get() = currentFile

val ComponentListener.aspectRatio: AspectRatioHelper get() = showSizeHelper

/** The player screen that owns the controls. */
val ComponentListener.playerHolder: ActivityHolder? get() = (context as? LpVideoPlayActivity)?.let { ActivityHolder(it) }

/** The seek bar the controller moves. */
val ComponentListener.progressHolder: ComponentListener get() = this

val ComponentListener.controlBar: PlayerBindingViews get() = binding

val ComponentListener.seekBar: SeekBar get() = binding.seekBar

fun ComponentListener.applyAspectMode(mode: Int) = setModeIcon(mode)

fun ComponentListener.show(animate: Boolean) = setShown(true, animate)

fun ComponentListener.showControls(animate: Boolean) = setShown(true, animate)

fun ComponentListener.isShowing(): Boolean = isPanelVisible()

fun ComponentListener.updateTimeLabels(current: Long, duration: Long) = updateTimeText(current, duration)

fun ComponentListener.setProgress(current: Long, duration: Long) = updateTimeText(current, duration)

/** Puts the seek bar at [progress] of [max]. */
fun ComponentListener.update(progress: Int, max: Int) {
    binding.seekBar.max = max
    binding.seekBar.progress = progress
}

/** After a download action the controls show the download's new state. */
fun ComponentListener.dismissMenu() = refreshDownloadState()

/** Seeds the aspect helper with the video's size when it has not seen one yet. */
fun ComponentListener.prepareAspectRatio() {
    val helper = showSizeHelper
    val activity = context as? LpVideoPlayActivity ?: return
    if (helper.step == 0 || helper.currentId == 0) {
        helper.step = activity.videoWidth
        helper.currentId = activity.videoHeight
    }
}

/** The views of the controls layer. */
typealias PlayerBindingViews = app.ui.player.PlayerBinding

/** The owner activity, under the obfuscated name the click handlers read. */
val ActivityHolder.㰄: LpVideoPlayActivity get() = activity

// The other player parts as their callers reach them.

/** Moves the player to [position] ms of [duration], as the gestures ask for it. */
fun ControlsHelper.seekTo(position: Long, player: VideoPlayer?, duration: Long) = updateProgress(position, player, duration)

/** The mask hears that a covering layer went away. */
fun FileDownloadTask.cancel() = updateVisibility()

/** The mask hears that a covering layer changed. */
fun FileDownloadTask.notifyChanged() = updateVisibility()

/** Whether the full-screen ad over the player has finished (shown and gone). */
var PendingActivityState.adShown: Boolean
    get() = dirty
    set(value) {
        dirty = value
    }

/** The audio service of the volume indicator. */
val ProgressPresenter.audioManager: Lazy<android.media.AudioManager> get() = primaryLazy

fun FeedAdapter.submitList(list: List<*>?, notify: Boolean) = setItems(list, notify)

var FeedAdapter.maxNameWidth: Int
    get() = maxMainMarginLength
    set(value) {
        maxMainMarginLength = value
    }

var FeedAdapter.selectedPosition: Int
    get() = highlightRecord
    set(value) {
        highlightRecord = value
    }

var FeedAdapter.highlightRes: Int
    get() = indicatorRecord
    set(value) {
        indicatorRecord = value
    }

var FeedAdapter.clickListener: app.widget.OnItemClickListener?
    get() = itemCallback
    set(value) {
        itemCallback = value
    }

fun com.quadevik.player.app.widget.CircleProgressView.setProgress(value: Int) {
    progress = value
}

