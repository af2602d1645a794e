package com.quadevik.player.app.dispatch

import android.content.Context
import android.net.Uri
import android.view.Surface
import app.dispatch.PlayerBufferingListener
import app.dispatch.PlayerControl
import app.dispatch.PlayerErrorListener
import app.dispatch.PlayerInfoHandler
import app.dispatch.PlayerVideoSizeListener
import app.dispatch.TaggedDispatcher
import app.player.adapter.DispatchDelegate
import app.player.util.DispatchHandler
import app.player2.PlayFailHandler
import app.player2.VideoSizeHandler
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.database.StandaloneDatabaseProvider
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.google.android.exoplayer2.video.VideoSize
import com.quadevik.player.pcore.LpVideoPlayActivity
import java.io.File

/**
 * The player on ExoPlayer. Streams go through a disk cache in the app's cache folder "exo" (the
 * folder the settings measure and clear). ExoPlayer's events reach the app's player listeners:
 * buffering start/end as info 701/702, ready as prepared, end as completion, and errors, sizes
 * and buffered percent through the same listener objects the ijkplayer wrapper uses.
 */
class ExoPlayerControl(owner: LpVideoPlayActivity) : PlayerControl, Player.Listener {

    private val player: ExoPlayer = ExoPlayer.Builder(owner)
        .setMediaSourceFactory(DefaultMediaSourceFactory(cacheDataSourceFactory(owner)))
        .build()

    private var sizeListener: PlayerVideoSizeListener? = null
    private var bufferingListener: PlayerBufferingListener? = null
    private var errorListener: PlayerErrorListener? = null
    private var preparedHandler: DispatchHandler? = null
    private var completion: TaggedDispatcher? = null
    private var infoHandler: PlayerInfoHandler? = null
    private var prepared = false
    private var buffering = false

    init {
        player.addListener(this)
    }

    override fun getCurrentPosition(): Long = player.currentPosition

    override fun getDuration(): Long = player.duration.let { if (it == C.TIME_UNSET) 0L else it }

    override fun getVideoHeight(): Int = player.videoSize.height

    override fun getVideoWidth(): Int = player.videoSize.width

    override fun isPlaying(): Boolean = player.isPlaying

    override fun pause() = player.pause()

    override fun prepareAsync() = player.prepare()

    override fun release() {
        player.removeListener(this)
        player.release()
    }

    override fun seekTo(j: Long) = player.seekTo(j)

    override fun setSurface(surface: Surface?) = player.setVideoSurface(surface)

    override fun start() = player.play()

    override fun stop() = player.stop()

    override fun setVolume(f: Float) {
        player.volume = f
    }

    override fun setPlayerListener(videoSizeHandler: VideoSizeHandler?) {
        sizeListener = PlayerVideoSizeListener(videoSizeHandler, this, 1)
    }

    override fun attachListener(videoSizeHandler: VideoSizeHandler?) {
        bufferingListener = PlayerBufferingListener(videoSizeHandler, this, 1)
    }

    override fun setTrackSelector(eventDispatcherV1Adapter: DispatchHandler?) {
        preparedHandler = eventDispatcherV1Adapter
    }

    override fun setDataSource(lpVideoPlayActivity: LpVideoPlayActivity?, uri: Uri?) {
        prepared = false
        player.setMediaItem(MediaItem.fromUri(uri!!))
    }

    override fun setCompletionCallback(taggedDispatcher: TaggedDispatcher?) {
        completion = taggedDispatcher
    }

    override fun setLooping(z: Boolean) {
        player.repeatMode = if (z) Player.REPEAT_MODE_ONE else Player.REPEAT_MODE_OFF
    }

    override fun setRenderer(adapterDispatcherListener: DispatchDelegate?) {
        infoHandler = adapterDispatcherListener
    }

    override fun setErrorHandler(playFailHandler: PlayFailHandler?) {
        errorListener = PlayerErrorListener(playFailHandler, this, 1)
    }

    /** Playback speed, 1.0 being normal. */
    fun setSpeed(speed: Float) = player.setPlaybackSpeed(speed)

    override fun onPlaybackStateChanged(playbackState: Int) {
        when (playbackState) {
            Player.STATE_BUFFERING -> {
                buffering = true
                infoHandler?.onInfo(this, MEDIA_INFO_BUFFERING_START, 0)
            }
            Player.STATE_READY -> {
                if (buffering) {
                    buffering = false
                    infoHandler?.onInfo(this, MEDIA_INFO_BUFFERING_END, 0)
                }
                if (!prepared) {
                    prepared = true
                    preparedHandler?.accept(this)
                }
            }
            Player.STATE_ENDED -> completion?.onCompletion()
        }
    }

    override fun onVideoSizeChanged(videoSize: VideoSize) {
        sizeListener?.onVideoSizeChanged(null, videoSize.width, videoSize.height, 1, 1)
    }

    override fun onPlayerError(error: PlaybackException) {
        errorListener?.onError(null, error.errorCode, 0)
    }

    override fun onEvents(player: Player, events: Player.Events) {
        if (events.contains(Player.EVENT_IS_LOADING_CHANGED) || events.contains(Player.EVENT_PLAYBACK_STATE_CHANGED)) {
            bufferingListener?.onBufferingUpdate(null, player.bufferedPercentage)
        }
    }

    companion object {
        const val MEDIA_INFO_BUFFERING_START = 701
        const val MEDIA_INFO_BUFFERING_END = 702

        /** Largest size of the stream cache. */
        private const val CACHE_BYTES = 512L * 1024 * 1024

        private var cache: SimpleCache? = null

        /** One cache per process: SimpleCache allows a single instance for its folder. */
        @Synchronized
        private fun cacheDataSourceFactory(context: Context): CacheDataSource.Factory {
            val app = context.applicationContext
            val simpleCache = cache ?: SimpleCache(
                File(app.cacheDir.absolutePath + File.separator + "exo"),
                LeastRecentlyUsedCacheEvictor(CACHE_BYTES),
                StandaloneDatabaseProvider(app),
            ).also { cache = it }
            val upstream = DefaultDataSource.Factory(app, DefaultHttpDataSource.Factory().setAllowCrossProtocolRedirects(true))
            return CacheDataSource.Factory()
                .setCache(simpleCache)
                .setUpstreamDataSourceFactory(upstream)
                .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
        }
    }
}
