/*
 * Builds one player component, chosen by an integer kind, for the video play activity. The factory
 * is built with the activity and a kind, and invoke switches on that kind. Some kinds construct a
 * helper around the activity, its playerControls or a view from videoBinding. Some run an action
 * at once and return its result. One inflates and binds the whole player layout, and any other
 * kind returns the activity's "open_from" intent extra. Beyond its two fields the factory keeps no
 * state, so each invoke repeats the work.
 */
package app.player2

import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.firebase.messaging.u18d0_2
import com.quadevik.player.R
import com.quadevik.player.app.adholder.AdContainerHolder
import app.ads.AdConfigManager
import app.ads.AdManager
import app.adapters.MultiHandler as ServiceHub
import com.quadevik.player.app.bookmarks2.AdContainerBinding
import app.bookmarks2.VideoRecordDao
import databinding.ProgressLayoutBinding
import app.player.AspectRatioHelper
import com.quadevik.player.app.touch.TouchProgressHolder
import com.quadevik.player.app.ui.player.PlayerRootBinding
import com.quadevik.player.app.ui.player.VideoControlsBinding
import views.ViewFinder
import com.quadevik.player.app.widget.CircleProgressView
import com.quadevik.player.app.widget.LexendTextView
import com.quadevik.player.pcore.LpVideoPlayActivity

/**
 * As a Function0, an instance can go wherever a no-argument function returning Any? is expected,
 * and invoke() yields the value for the fixed kind.
 */
class PlayerComponentFactory(@JvmField val activity: LpVideoPlayActivity, @JvmField val kind: Int) :
    Function0<Any?> {
    override fun invoke(): Any? {
        // Kinds 8 to 11 wrap their work in a lambda followed by (), so the work runs during invoke
        // and the lambda's value, not the lambda, is returned.
        when (kind) {
            0 -> return PlayerGestureListener(activity)
            1 -> return PanelHolder(activity)
            // Kinds 2 to 7 each hand a different videoBinding view to their component, with the
            // activity too except for kind 6; kind 5 also builds an AspectRatioHelper over the
            // video layout and texture view.
            2 -> return ProgressPresenter(activity, activity.videoBinding.layoutVolume)
            3 -> return PlayerOverlayController(activity, activity.videoBinding.layoutBright)
            4 -> return PlaybackBinder(activity, activity.videoBinding.layoutPlaytime)
            5 -> return ComponentListener(activity, activity.videoBinding.layoutVideoCtr, activity.videoBinding, AspectRatioHelper(activity.videoBinding.videoLayout, activity.videoBinding.textureView))
            6 -> return FileDownloadTask(activity.videoBinding.playContentMask)
            7 -> return WebViewClientHandler(activity, activity.videoBinding.layoutLoading)
            8 -> return {
                // The episode list is refreshed for the current landscape state before the
                // controls update without animation; an Exception from either is printed and does
                // not escape invoke.
                try { activity.episodeList.refresh(activity.isLandscape); activity.updateControlsState(animate = false) } catch (e: Exception) { e.printStackTrace() }
            }()
            // Returns whatever playOrResume returns.
            9 -> return { activity.playOrResume() }()
            // Does nothing when no media player exists.
            10 -> return { val player = activity.mediaPlayer; if (player != null) { player.pause() } }()
            // Progress tick: it works only while a player exists, has passed its first play and is
            // playing; any Exception is printed and swallowed, and Unit is returned.
            11 -> return {
                // The ad interval is playPointTime, with null or 0 falling back to 600 seconds,
                // and a negative value skips ads. Ads load when the whole-second position is a
                // positive multiple of the interval, e.g. 1,200,400 ms gives 1200 s, and 1200 %
                // 600 == 0. For durations over 2000 ms the shown position is capped at duration.
                // The seek bar gets 100 * shown / duration, e.g. 30,000 of 120,000 ms gives 25,
                // and the time labels get the same shown position.
                try { val player = activity.mediaPlayer; if (player != null && !player.firstPlay && player.isPlaying()) { val duration = activity.readVideoDuration(); val position = player.getPosition(); activity.checkInitialProgress(position, duration); val seconds = position / 1000L; if (seconds > 0L) { val interval = (AdConfigManager.config?.playPointTime ?: 600).takeIf { it != 0 } ?: 600; if (interval > 0 && (seconds.toInt() % interval) == 0) { AdManager.loadTwoAd("play_second"); AdManager.loadTwoRvAd("play_second"); activity.tryShowPlayEndAd(1, "play_10", false) } }; activity.playStats.durationSeconds = (duration / 1000L).toInt(); RecommendLoader.updateProgress(position, duration); val shownPosition = (if (duration > 2000) minOf(position, duration) else position); activity.videoBinding; if (duration > 0) { val percent = ((100 * shownPosition) / duration).toInt(); activity.playerControls.progressHolder.seekBar.setProgress(percent); activity.playerControls.updateTimeLabels(shownPosition, duration) } } } catch (e: Exception) { e.printStackTrace() }; Unit
            }()
            12 -> return {
                // Inflates the player layout with no parent and without attaching, then resolves
                // each required view by ID under the container that holds it. rootIdx is
                // reassigned before every lookup so missingView reports the ID that failed.
                // Containers are cast to the concrete class each binding takes, so a layout with a
                // different container type throws ClassCastException.
                val contentView = activity.layoutInflater.inflate(R.layout.activity_videoplay, null as ViewGroup?, false); var rootIdx = R.id.ad_container_main; val adContainerMainRoot: View = ViewFinder.findChildViewById(rootIdx, contentView) ?: missingView(contentView, rootIdx); rootIdx = R.id.ad_click_layer; val adClickLayer = ViewFinder.findChildViewById(rootIdx, adContainerMainRoot) as ImageView? ?: missingView(adContainerMainRoot, rootIdx); rootIdx = R.id.card_ad; val cardAd = ViewFinder.findChildViewById(rootIdx, adContainerMainRoot) as FrameLayout? ?: missingView(adContainerMainRoot, rootIdx)
                val adContainerHolder = AdContainerBinding((adContainerMainRoot as FrameLayout), adClickLayer, cardAd)
                // progress_bar is looked up here under progressContainer and again below under
                // layoutPcsLoading; the different parents keep the two views distinct.
                rootIdx = R.id.progress_container; val progressContainer: View = ViewFinder.findChildViewById(rootIdx, contentView) ?: missingView(contentView, rootIdx); rootIdx = R.id.progress_bar; val progressBar = ViewFinder.findChildViewById(rootIdx, progressContainer) as ProgressBar? ?: missingView(progressContainer, rootIdx)
                // ServiceHub is the import alias for MultiHandler.
                val progressHolder = ServiceHub(27, (progressContainer as LinearLayout), progressBar)
                rootIdx = R.id.iv_logo; val ivLogo = ViewFinder.findChildViewById(rootIdx, contentView) as FrameLayout? ?: missingView(contentView, rootIdx); rootIdx = R.id.layout_loading; val layoutLoading: View = ViewFinder.findChildViewById(rootIdx, contentView) ?: missingView(contentView, rootIdx); rootIdx = R.id.cad_1; val cad1 = ViewFinder.findChildViewById(rootIdx, layoutLoading) as FrameLayout? ?: missingView(layoutLoading, rootIdx); rootIdx = R.id.layout_loading_cad; val layoutLoadingCad = ViewFinder.findChildViewById(rootIdx, layoutLoading) as FrameLayout? ?: missingView(layoutLoading, rootIdx); rootIdx = R.id.tv_play_repeat; val tvPlayRepeat = ViewFinder.findChildViewById(rootIdx, layoutLoading) as TextView? ?: missingView(layoutLoading, rootIdx)
                val loadingHolder = u18d0_2((layoutLoading as LinearLayout), cad1, layoutLoadingCad, tvPlayRepeat)
                rootIdx = R.id.layout_play_audit; val layoutPlayAudit: View = ViewFinder.findChildViewById(rootIdx, contentView) ?: missingView(contentView, rootIdx); rootIdx = R.id.iv_play_audit; val ivPlayAudit = ViewFinder.findChildViewById(rootIdx, layoutPlayAudit) as ImageView? ?: missingView(layoutPlayAudit, rootIdx); rootIdx = R.id.tv_play_audit; val tvPlayAudit = ViewFinder.findChildViewById(rootIdx, layoutPlayAudit) as TextView? ?: missingView(layoutPlayAudit, rootIdx)
                val auditHolder = VideoRecordDao((layoutPlayAudit as LinearLayout), ivPlayAudit, tvPlayAudit)
                rootIdx = R.id.ad_container_small; val adContainerSmall = ViewFinder.findChildViewById(rootIdx, contentView) as FrameLayout? ?: missingView(contentView, rootIdx); rootIdx = R.id.layout_touch_progress; val layoutTouchProgress: View = ViewFinder.findChildViewById(rootIdx, contentView) ?: missingView(contentView, rootIdx); rootIdx = R.id.hor_playtime_indicate; val horPlaytimeIndicate = ViewFinder.findChildViewById(rootIdx, layoutTouchProgress) as LexendTextView? ?: missingView(layoutTouchProgress, rootIdx); rootIdx = R.id.hor_playtime_indicate_more; val horPlaytimeIndicateMore = ViewFinder.findChildViewById(rootIdx, layoutTouchProgress) as TextView? ?: missingView(layoutTouchProgress, rootIdx); val touchProgressView: LinearLayout = layoutTouchProgress as LinearLayout
                // Unlike the other holders, TouchProgressHolder is filled by assigning properties
                // after construction.
                val touchProgressHolder = TouchProgressHolder().apply { root = touchProgressView; horizontalPlayTime = horPlaytimeIndicate; horizontalPlayTimeMore = horPlaytimeIndicateMore }
                // Every child listed here must exist under layoutVideoCtr, or missingView throws
                // before the root binding is built. hor_playtime_indicate here is the view under
                // this container, not the one under layoutTouchProgress.
                rootIdx = R.id.layout_video_ctr; val layoutVideoCtr: View = ViewFinder.findChildViewById(rootIdx, contentView) ?: missingView(contentView, rootIdx); rootIdx = R.id.bottom_progress; val bottomProgress = ViewFinder.findChildViewById(rootIdx, layoutVideoCtr) as CircleProgressView? ?: missingView(layoutVideoCtr, rootIdx); rootIdx = R.id.btn_back; val btnBack = ViewFinder.findChildViewById(rootIdx, layoutVideoCtr) as ImageView? ?: missingView(layoutVideoCtr, rootIdx); rootIdx = R.id.btn_continue; val btnContinue = ViewFinder.findChildViewById(rootIdx, layoutVideoCtr) as ImageView? ?: missingView(layoutVideoCtr, rootIdx); rootIdx = R.id.btn_feedback; val btnFeedback = ViewFinder.findChildViewById(rootIdx, layoutVideoCtr) as ImageView? ?: missingView(layoutVideoCtr, rootIdx); rootIdx = R.id.btn_full_screen; val btnFullScreen = ViewFinder.findChildViewById(rootIdx, layoutVideoCtr) as ImageView? ?: missingView(layoutVideoCtr, rootIdx); rootIdx = R.id.btn_lock_screen; val btnLockScreen = ViewFinder.findChildViewById(rootIdx, layoutVideoCtr) as ImageView? ?: missingView(layoutVideoCtr, rootIdx); rootIdx = R.id.btn_lock_screen1; val btnLockScreen1 = ViewFinder.findChildViewById(rootIdx, layoutVideoCtr) as ImageView? ?: missingView(layoutVideoCtr, rootIdx); rootIdx = R.id.btn_more; val btnMore = ViewFinder.findChildViewById(rootIdx, layoutVideoCtr) as ImageView? ?: missingView(layoutVideoCtr, rootIdx); rootIdx = R.id.btn_pause_play; val btnPausePlay = ViewFinder.findChildViewById(rootIdx, layoutVideoCtr) as ImageView? ?: missingView(layoutVideoCtr, rootIdx); rootIdx = R.id.btn_rotate_screen; val btnRotateScreen = ViewFinder.findChildViewById(rootIdx, layoutVideoCtr) as ImageView? ?: missingView(layoutVideoCtr, rootIdx); rootIdx = R.id.btn_speed; val btnSpeed = ViewFinder.findChildViewById(rootIdx, layoutVideoCtr) as ImageView? ?: missingView(layoutVideoCtr, rootIdx); rootIdx = R.id.center_unlock; val centerUnlock = ViewFinder.findChildViewById(rootIdx, layoutVideoCtr) as LinearLayout? ?: missingView(layoutVideoCtr, rootIdx); rootIdx = R.id.feedback_container; val feedbackContainer = ViewFinder.findChildViewById(rootIdx, layoutVideoCtr) as FrameLayout? ?: missingView(layoutVideoCtr, rootIdx); rootIdx = R.id.rewarded_container; val rewardedContainer = ViewFinder.findChildViewById(rootIdx, layoutVideoCtr) as FrameLayout? ?: missingView(layoutVideoCtr, rootIdx); rootIdx = R.id.title_container; val titleContainer = ViewFinder.findChildViewById(rootIdx, layoutVideoCtr) as LinearLayout? ?: missingView(layoutVideoCtr, rootIdx); rootIdx = R.id.top_right_container; val topRightContainer = ViewFinder.findChildViewById(rootIdx, layoutVideoCtr) as LinearLayout? ?: missingView(layoutVideoCtr, rootIdx); rootIdx = R.id.play_seek_bar; val playSeekBar = ViewFinder.findChildViewById(rootIdx, layoutVideoCtr) as SeekBar? ?: missingView(layoutVideoCtr, rootIdx); rootIdx = R.id.tv_current_position; val tvCurrentPosition = ViewFinder.findChildViewById(rootIdx, layoutVideoCtr) as TextView? ?: missingView(layoutVideoCtr, rootIdx); rootIdx = R.id.hor_playtime_indicate; val tvPlaytimeIndicate = ViewFinder.findChildViewById(rootIdx, layoutVideoCtr) as TextView? ?: missingView(layoutVideoCtr, rootIdx); rootIdx = R.id.tv_full_screen; val tvFullScreen = ViewFinder.findChildViewById(rootIdx, layoutVideoCtr) as TextView? ?: missingView(layoutVideoCtr, rootIdx); rootIdx = R.id.tv_fullname; val tvFullName = ViewFinder.findChildViewById(rootIdx, layoutVideoCtr) as TextView? ?: missingView(layoutVideoCtr, rootIdx); val videoCtrView: ConstraintLayout = layoutVideoCtr as ConstraintLayout
                val videoControlsHolder = VideoControlsBinding(videoCtrView, bottomProgress, btnBack, btnContinue, btnFeedback, btnFullScreen, btnLockScreen, btnLockScreen1, btnMore, btnPausePlay, btnRotateScreen, btnSpeed, feedbackContainer, rewardedContainer, playSeekBar, tvCurrentPosition, tvPlaytimeIndicate, tvFullScreen, tvFullName)
                rootIdx = R.id.layout_pcs_loading; val layoutPcsLoading: View = ViewFinder.findChildViewById(rootIdx, contentView) ?: missingView(contentView, rootIdx); rootIdx = R.id.progress_bar; val progressBarLoading = ViewFinder.findChildViewById(rootIdx, layoutPcsLoading) as ProgressBar? ?: missingView(layoutPcsLoading, rootIdx)
                val pcsLoadingHolder = ProgressLayoutBinding((layoutPcsLoading as LinearLayout), progressBarLoading)
                // The root binding takes the inflated root and every nested binding built above,
                // so all earlier lookups must succeed first; textureView and videoLayout are
                // resolved directly under the root.
                rootIdx = R.id.play_content_mask; val playContentMask: View = ViewFinder.findChildViewById(rootIdx, contentView) ?: missingView(contentView, rootIdx); rootIdx = R.id.textureView; val textureViewSub = ViewFinder.findChildViewById(rootIdx, contentView) as TextureView? ?: missingView(contentView, rootIdx); rootIdx = R.id.videoLayout; val videoLayoutSub = ViewFinder.findChildViewById(rootIdx, contentView) as FrameLayout? ?: missingView(contentView, rootIdx); val subBinding = PlayerRootBinding((contentView as ConstraintLayout), adContainerHolder, progressHolder, ivLogo, loadingHolder, auditHolder, adContainerSmall, touchProgressHolder, videoControlsHolder, pcsLoadingHolder, playContentMask, textureViewSub, videoLayoutSub)
                subBinding
            }()
            // Kinds 13 to 17 again wrap existing views or playerControls; 15 and 16 share
            // layoutCommonContainer.
            13 -> return BindingHolder(activity, activity.videoBinding.layoutTouchProgressCtr)
            14 -> return ControlsHelper(activity.playerControls)
            15 -> return SpeedPanel(activity.videoBinding.layoutCommonContainer, activity)
            16 -> return SlidingPanel(activity.videoBinding.layoutCommonContainer, activity)
            17 -> return AdContainerHolder(activity.videoBinding.adContainer)
            else -> return activity.intent.getStringExtra("open_from")
        }
    }

    /**
     * Because it returns Nothing, it can sit on the right of ?: in each lookup; the message gives
     * the full resource name rather than the bare integer ID.
     */
    private fun missingView(parent: View, id: Int): Nothing = throw NullPointerException("Missing required view with ID: ${parent.resources.getResourceName(id)}")
}
