package com.quadevik.player.pcore

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.MotionEvent
import android.view.Surface
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import app.ads.AdManager
import app.download.AppSession
import app.nativead.NativePlayController
import app.playback.VideoPlayLauncher
import app.player.AspectRatioHelper
import app.player2.AccelerationPanel
import app.player2.AdCounter
import app.player2.AnalyticsParams
import app.player2.AutoRotateListener
import app.player2.ComponentListener
import app.player2.ControlClickListener
import app.player2.MaskGroup
import app.player2.PanelHolder
import app.player2.PendingActivityState
import app.player2.PlayFailHandler
import app.player2.PlaybackBinder
import app.player2.PlayerComponentFactory
import app.player2.PlayerEventListener
import app.player2.PlayerGestureListener
import app.player2.PlayerOverlayController
import app.player2.PollingThread
import app.player2.ProgressPresenter
import app.player2.ProgressUpdater2
import app.player2.RecommendLoader
import app.player2.SeekBarListener
import app.player2.SlidingPanel
import app.player2.SpeedPanel
import app.player2.SurfaceCallback
import app.player2.VideoFile
import app.player2.VideoPlayer
import app.player2.VideoSizeHandler
import app.player2.VolumeController
import app.tasks.PlayStats
import com.quadevik.player.app.adholder.AdContainerHolder
import com.quadevik.player.app.dispatch.ExoPlayerControl
import com.quadevik.player.app.dispatch.IjkPlayerControl
import com.quadevik.player.app.ui.player.PlayerRootBinding
import debug.DebugConfig
import tracking.LoadingTracker

/**
 * The video player. It plays the list the opener handed over ([VideoPlayLauncher.params]) from its start index, with ExoPlayer (or ijkplayer when the
 * setting `backend.player` is "ijk", falling back to ExoPlayer). Its parts are built lazily by
 * [PlayerComponentFactory], one kind each: gestures (double tap on the left/right third seeks,
 * drags seek, change brightness and volume), the controls layer, the speed and playlist panels,
 * the loading/acceleration card, auto-rotation, the lock, the ad containers and the recommended
 * next videos ([RecommendLoader]).
 */
class LpVideoPlayActivity : AppCompatActivity() {

    private val handler = Handler(Looper.getMainLooper())

    val gestureLazy: Lazy<PlayerGestureListener> = lazy { PlayerComponentFactory(this, 0).invoke() as PlayerGestureListener }
    val panelHolderLazy: Lazy<PanelHolder> = lazy { PlayerComponentFactory(this, 1).invoke() as PanelHolder }
    val volumeLazy: Lazy<ProgressPresenter> = lazy { PlayerComponentFactory(this, 2).invoke() as ProgressPresenter }
    val pageStateLazy: Lazy<PlayerOverlayController> = lazy { PlayerComponentFactory(this, 3).invoke() as PlayerOverlayController }
    val hostViewLazy: Lazy<PlaybackBinder> = lazy { PlayerComponentFactory(this, 4).invoke() as PlaybackBinder }
    val controlsLazy: Lazy<ComponentListener> = lazy { PlayerComponentFactory(this, 5).invoke() as ComponentListener }
    val maskLazy: Lazy<MaskGroup> = lazy { PlayerComponentFactory(this, 6).invoke() as MaskGroup }
    val hintPanelLazy: Lazy<AccelerationPanel> = lazy { PlayerComponentFactory(this, 7).invoke() as AccelerationPanel }
    val videoBindingLazy: Lazy<PlayerRootBinding> = lazy { PlayerComponentFactory(this, 12).invoke() as PlayerRootBinding }
    val touchProgressLazy = lazy { PlayerComponentFactory(this, 13).invoke() as app.player2.BindingHolder }
    val menuLazy: Lazy<ProgressUpdater2> = lazy { PlayerComponentFactory(this, 14).invoke() as ProgressUpdater2 }
    val speedPanelLazy: Lazy<SpeedPanel> = lazy { PlayerComponentFactory(this, 15).invoke() as SpeedPanel }
    val slidingPanelLazy: Lazy<SlidingPanel> = lazy { PlayerComponentFactory(this, 16).invoke() as SlidingPanel }
    val adContainerLazy: Lazy<AdContainerHolder> = lazy { PlayerComponentFactory(this, 17).invoke() as AdContainerHolder }
    val nativePlayLazy: Lazy<NativePlayController> = lazy { NativePlayController(videoBinding.layoutNativePlay) }

    val videoBinding: PlayerRootBinding get() = videoBindingLazy.value

    @get:JvmName("playerControlsValue")
    val playerControls: ComponentListener get() = controlsLazy.value

    val volumeController: ProgressPresenter get() = volumeLazy.value

    /** The playlist panel, which the Kotlin callers reach as the episode list. */
    val episodeList = EpisodeList()

    @JvmField
    val playStats = PlayStats()

    /** Resumes playback and orientation once a full-screen ad shown over the player is gone. */
    private val adLoader = PendingActivityState().also { it.binding = app.player2.ActivityHolder(this) }

    @JvmField
    var mediaPlayer: VideoPlayer? = null

    @JvmField
    var videoSurface: Surface? = null

    @JvmField
    var videoWidth = 0

    @JvmField
    var videoHeight = 0

    /** Set while a full-screen ad is shown over the player, so leaving the screen does not pause. */
    @JvmField
    var keepPlaying = false

    /** Whether the user asked for the controls; cleared when a control hands the screen back to the video. */
    @set:JvmName("assignControlsVisible")
    var controlsVisible = false

    /** While locked only the lock buttons answer; gestures and rotation are off. */
    var locked = false
        private set

    /** Keeps the download icon current while a download started here runs. */
    private val downloadRefresher = Runnable { playerControls.refreshDownloadState() }

    private var pollingThread: PollingThread? = null
    private var userId: String = ""
    private var platform: String = ""

    @get:JvmName("isLandscapeNow")
    val isLandscape: Boolean get() = isLandscape()

    fun isLandscape(): Boolean = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

    fun setControlsVisible(visible: Boolean) {
        controlsVisible = visible
    }

    fun getPlayerControls(): ComponentListener = playerControls

    fun getHintPanel(): AccelerationPanel = hintPanelLazy.value

    fun getAdLoader(): PendingActivityState = adLoader

    /** The progress polling of this screen, as the playlist panel checks it before switching. */
    val remoteController: PollingThread? get() = pollingThread

    /** A playlist tap is switching to another item; cleared when that item starts. */
    var switching = false

    /** The controls layer as the playlist panel brings it back. */
    fun controls(): Controls = Controls()

    inner class Controls {
        /** Shows the controls (they hide themselves again after a while). */
        fun show() = updateControlsState(true)
    }

    /** Shows (true) or hides the player's controls, as a closing panel leaves them. */
    fun setUiVisible(visible: Boolean) = updateControlsState(visible)

    /** Stops the video on show; [keepPosition] keeps where it stopped as its item's last position. */
    fun stopPlayback(keepPosition: Boolean) {
        val player = mediaPlayer
        if (keepPosition && player != null) RecommendLoader.currentItem?.lastPlayed = player.getPosition()
        releasePlayer()
    }

    /** Puts the controls back to the start of a video: no progress, no times, the loading card. */
    fun resetPlayer() {
        val binding = playerControls.binding
        binding.playSeekBar.progress = 0
        binding.playSeekBar.secondaryProgress = 0
        playerControls.updateTimeText(0L, 0L)
        showHintPanel()
    }

    /**
     * Plays the current item of the list from [position] ms, or from its last position when
     * [resume]; [scene] says what started it (logged in debug builds).
     */
    fun playCurrent(position: Int, scene: String, resume: Boolean) {
        val item = RecommendLoader.currentItem ?: return
        if (DebugConfig.enabled) Log.i("network_disk", "play ${item.name} ($scene)")
        startPlayback(if (resume) item.lastPlayed else position.toLong(), item)
    }

    /** The playlist panel that the controls' list button opens. */
    fun getBottomControls(): SlidingPanel = slidingPanelLazy.value

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        setContentView(videoBinding.root)

        val params = VideoPlayLauncher.params
        val items = params?.items?.filterIsInstance<VideoFile>().orEmpty()
        if (items.isEmpty()) {
            finish()
            return
        }
        userId = params?.uid.orEmpty()
        platform = params?.platform.orEmpty()
        RecommendLoader.reset()
        RecommendLoader.playList.addAll(items)
        RecommendLoader.currentIndex = (params?.index ?: defaultSeekIndex).coerceIn(0, items.size - 1)
        RecommendLoader.userId = userId
        RecommendLoader.baseUrl = platform
        RecommendLoader.loadNextPage()

        bindControls()
        bindGestures()
        LoadingTracker.register(downloadRefresher)
        videoBinding.textureView.surfaceTextureListener = SurfaceCallback(this)
        panelHolderLazy.value.helper.enable()

        val current = RecommendLoader.currentItem
        if (current != null) {
            startPlayback(current.lastPlayed, current)
        }
        pollingThread = PollingThread().also {
            it.callback = PlayerComponentFactory(this, 11)
            it.start()
        }
    }

    private fun bindControls() {
        val controls = playerControls
        val binding = controls.binding
        binding.btnMore.setOnClickListener(ControlClickListener(controls, 0))
        binding.ivDownload.setOnClickListener(ControlClickListener(controls, 1))
        binding.btnBack.setOnClickListener(ControlClickListener(controls, 2))
        binding.btnFullScreen.setOnClickListener(ControlClickListener(controls, 4))
        binding.btnFeedback.setOnClickListener(ControlClickListener(controls, 5))
        binding.btnPausePlay.setOnClickListener(ControlClickListener(controls, 6))
        binding.btnContinue.setOnClickListener(ControlClickListener(controls, 7))
        binding.btnRotateScreen.setOnClickListener(ControlClickListener(controls, 8))
        binding.btnLockScreen.setOnClickListener { toggleLock() }
        binding.btnLockScreen1.setOnClickListener { toggleLock() }
        binding.centerUnlock.setOnClickListener { toggleLock() }
        binding.btnSpeed.setOnClickListener {
            val panel = speedPanelLazy.value
            panel.callback = PlayFailHandler(this)
            panel.show(isLandscape())
            updateControlsState(false)
        }
        binding.playSeekBar.setOnSeekBarChangeListener(SeekBarListener(controls))
        controls.listAdapter = androidx.recyclerview.widget.PlayerSeekHandler(this)
        val mask = maskLazy.value
        controls.maskGroup = mask
        mask.observers.add(controls)
        getHintPanel().visibilityListener = mask
        slidingPanelLazy.value.callback = PlayerEventListener(this)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun bindGestures() {
        val gestures = gestureLazy.value
        gestures.playerHost = PlayerEventListener(this)
        gestures.feedbackHolder = VideoSizeHandler(this)
        gestures.overlayHolder = PlayFailHandler(this)
        gestures.screenWidth = resources.displayMetrics.widthPixels
        gestures.gestureDetector.setOnDoubleTapListener(gestures)
        val touch = View.OnTouchListener { _, event ->
            if (locked) {
                if (event.actionMasked == MotionEvent.ACTION_UP) showLockedControls()
            } else {
                gestures.gestureDetector.onTouchEvent(event)
                if (event.actionMasked == MotionEvent.ACTION_UP || event.actionMasked == MotionEvent.ACTION_CANCEL) {
                    AdCounter.finishDrag(gestures)
                }
            }
            true
        }
        videoBinding.videoLayout.setOnTouchListener(touch)
        videoBinding.layoutVideoCtr.root.setOnTouchListener(touch)
    }

    /** Locks or unlocks the screen: locked, only the lock buttons and the unlock hint show. */
    fun toggleLock() {
        locked = !locked
        val binding = playerControls.binding
        binding.btnLockScreen.isSelected = locked
        binding.btnLockScreen1.isSelected = locked
        if (locked) {
            panelHolderLazy.value.helper.disable()
            showLockedControls()
        } else {
            panelHolderLazy.value.helper.enable()
            for (i in 0 until binding.root.childCount) binding.root.getChildAt(i).visibility = View.VISIBLE
            binding.centerUnlock.visibility = View.GONE
            binding.layoutCtrLoading.visibility = View.GONE
            binding.feedbackContainer.visibility = View.GONE
            binding.rewardedContainer.visibility = View.GONE
            playerControls.refreshDownloadState()
            updateControlsState(true)
        }
    }

    private fun showLockedControls() {
        val binding = playerControls.binding
        for (i in 0 until binding.root.childCount) {
            val child = binding.root.getChildAt(i)
            child.visibility = if (child === binding.btnLockScreen || child === binding.btnLockScreen1 || child === binding.centerUnlock) View.VISIBLE else View.GONE
        }
        playerControls.setShown(true, true)
    }

    /** Shows (true) or hides the controls; a shown layer hides itself again after a while. */
    fun updateControlsState(animate: Boolean) {
        if (locked) {
            showLockedControls()
            return
        }
        controlsVisible = animate
        playerControls.setShown(animate, animate)
    }

    /** Plays [file] from [position] ms in a new player, releasing the one before. */
    fun startPlayback(position: Long, file: VideoFile) {
        switching = false
        releasePlayer()
        showHintPanel()
        val binding = playerControls.binding
        binding.tvFullName.text = file.name
        binding.playSeekBar.isEnabled = true
        binding.playSeekBar.progress = 0
        binding.playSeekBar.secondaryProgress = 0
        playerControls.currentFile = file
        playerControls.refreshDownloadState()
        playStats.format = file.mimeType.ifEmpty { file.path.substringAfterLast('.', "") }
        playStats.size = file.size
        playStats.resolution = file.resolution
        val report = file.reportParams
        if (file.path.isEmpty() && report != null) {
            // A net-disk file has no address yet: it is looked up by its file id, as for its download.
            AppSession.resolveFileUrl(report.userId, report.channelId, file.platform) { url ->
                file.path = url as String
                if (!isDestroyed && RecommendLoader.currentItem === file) {
                    if (file.path.isEmpty()) PlayFailHandler(this).showPlayError(0) else startPlayback(position, file)
                }
                Unit
            }
            return
        }

        val useExo = System.getProperty("backend.player") != "ijk"
        val player = VideoPlayer(this, useExo)
        player.listener = PlayerEventListener(this)
        player.stateListener = VolumeController(this)
        player.player.setPlayerListener(VideoSizeHandler(this))
        player.player.attachListener(VideoSizeHandler(this))
        player.player.setErrorHandler(PlayFailHandler(this))
        mediaPlayer = player
        player.setSource(this, Uri.parse(file.path))
        ensureSurface()
        videoSurface?.let { player.player.setSurface(it) }
        if (position > 0) player.player.seekTo(position)
        player.player.prepareAsync()
        player.start()
        speedPanelLazy.value.getSelectedOption().let { setSpeed(it.value) }
        playerControls.setPlayIcon(true)
    }

    /** Applies a playback speed (1.0 is normal) to the current player. */
    fun setSpeed(speed: Float) {
        when (val control = mediaPlayer?.player) {
            is ExoPlayerControl -> control.setSpeed(speed)
            is IjkPlayerControl -> control.setSpeed(speed)
        }
    }

    /** Resumes the current player, or starts the current item when there is none. */
    fun playOrResume() {
        val player = mediaPlayer
        if (player == null) {
            val current = RecommendLoader.currentItem ?: return
            startPlayback(current.lastPlayed, current)
            return
        }
        player.start()
        playerControls.setPlayIcon(true)
        nativePlayLazy.value.hideNativeAd()
    }

    fun onPlayPauseClick() {
        val player = mediaPlayer
        if (player != null && player.isPlaying()) {
            player.pause()
            playerControls.setPlayIcon(false)
            val item = RecommendLoader.currentItem
            val report = item?.reportParams
            nativePlayLazy.value.shown = nativePlayLazy.value.showNativeAd(report?.userId ?: userId, report?.linkId, platform)
        } else {
            playOrResume()
        }
    }

    /** The length of the current video in ms; 0 while it is not known. */
    fun readVideoDuration(): Long = mediaPlayer?.player?.getDuration()?.coerceAtLeast(0L) ?: 0L

    /** On the first tick with a position the loading card goes and the play icon shows. */
    fun checkInitialProgress(position: Long, duration: Long) {
        if (position > 0 && getHintPanel().isShowing()) {
            val panel = getHintPanel()
            panel.binding.root.visibility = View.GONE
            panel.visibilityListener?.updateVisibility()
            playerControls.setPlayIcon(true)
        }
        if (duration > 0) playerControls.binding.playSeekBar.isEnabled = true
    }

    /**
     * Offers the play-end ad of [scene]; kind 1 is a mid-play break after which playback resumes.
     * A forced offer is made even while the screen is locked.
     */
    fun tryShowPlayEndAd(kind: Int, scene: String, force: Boolean) {
        if (isFinishing || (locked && !force)) return
        val params = buildPlayInfo(scene, RecommendLoader.currentItem)
        adLoader.dirty = false
        if (AdManager.showAd(this, "playEnd", params, adLoader.callback)) {
            val player = mediaPlayer
            adLoader.fullscreenOn = kind == 1 && player != null && player.isPlaying()
            adLoader.resumeOnEnd = true
            keepPlaying = true
            player?.pause()
        }
    }

    /** Re-requests the orientation the screen has, after a full-screen ad may have turned it. */
    fun adjustOrientation() {
        requestedOrientation = if (isLandscape()) ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE else ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
    }

    fun showHintPanel() {
        getHintPanel().show()
    }

    /** Stops and drops the player. */
    fun releasePlayer() {
        val player = mediaPlayer ?: return
        mediaPlayer = null
        player.pause()
        player.player.release()
        playerControls.setPlayIcon(false)
    }

    /** Makes [videoSurface] a live surface of the texture view once its texture exists. */
    fun ensureSurface() {
        if (videoSurface?.isValid == true) return
        val texture = videoBinding.textureView.surfaceTexture ?: return
        videoSurface = Surface(texture)
    }

    /** Resizes the video view to [width] x [height] in the current aspect mode after [delay] ms. */
    fun scheduleResize(width: Int, height: Int, delay: Long) {
        handler.postDelayed({ playerControls.showSizeHelper.applyVideoSize(width, height) }, delay)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        PlayerComponentFactory(this, 8).invoke()
        gestureLazy.value.screenWidth = resources.displayMetrics.widthPixels
        scheduleResize(videoWidth, videoHeight, 100L)
    }

    override fun onResume() {
        super.onResume()
        adLoader.applyPending()
    }

    override fun onPause() {
        super.onPause()
        if (!keepPlaying) {
            mediaPlayer?.pause()
            playerControls.setPlayIcon(false)
        }
    }

    override fun onDestroy() {
        LoadingTracker.unregister(downloadRefresher)
        pollingThread?.stopped = true
        pollingThread = null
        handler.removeCallbacksAndMessages(null)
        if (panelHolderLazy.isInitialized()) panelHolderLazy.value.helper.disable()
        releasePlayer()
        videoSurface?.release()
        videoSurface = null
        super.onDestroy()
    }

    /** The playlist panel seen from an orientation change: it is shown again in the new mode. */
    inner class EpisodeList {
        fun refresh(landscape: Boolean) {
            if (!slidingPanelLazy.isInitialized()) return
            val panel = slidingPanelLazy.value
            if (panel.attached && panel.container.visibility == View.VISIBLE) panel.show(landscape)
        }
    }

    companion object {
        /** The start index when the opener gave none. */
        @JvmField
        var defaultSeekIndex = 0

        @JvmStatic
        fun readVideoDuration(activity: LpVideoPlayActivity): Long = activity.readVideoDuration()

        @JvmStatic
        fun onPlayPauseClick(activity: LpVideoPlayActivity) = activity.onPlayPauseClick()

        /**
         * Moves to the next item of the list and plays it. At the end of the list an automatic move
         * (the video finished) offers the play-end ad instead.
         */
        @JvmStatic
        fun playNextItem(activity: LpVideoPlayActivity, auto: Boolean) {
            val loader = RecommendLoader
            val next = loader.currentIndex + 1
            if (next >= loader.playList.size) {
                if (auto) {
                    activity.updateControlsState(true)
                    activity.tryShowPlayEndAd(2, "play_end", true)
                    activity.adContainerLazy.value.show("nativePlay", buildPlayInfo("play_end", loader.currentItem))
                }
                return
            }
            loader.currentIndex = next
            // Close to the end of the list: fetch the next page of recommendations.
            if (next >= loader.playList.size - 5) loader.loadNextPage()
            val item = loader.playList[next]
            activity.startPlayback(0L, item)
        }

        /** The analytics parameters of an ad or event about [item], seen from [scene]. */
        @JvmStatic
        fun buildPlayInfo(scene: String, item: VideoFile?): AnalyticsParams {
            val report = item?.reportParams
            val params = AnalyticsParams(scene, report?.userId ?: RecommendLoader.userId, item?.platform ?: "")
            report?.linkId?.let { params.assignFileOrLinkId(it) }
            return params
        }

    }
}
