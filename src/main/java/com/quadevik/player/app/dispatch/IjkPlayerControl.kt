package com.quadevik.player.app.dispatch

import android.net.Uri
import android.view.Surface
import app.dispatch.PlayerBufferingListener
import app.dispatch.PlayerCompletionListener
import app.dispatch.PlayerControl
import app.dispatch.PlayerErrorListener
import app.dispatch.PlayerInfoHandler
import app.dispatch.PlayerVideoSizeListener
import app.dispatch.TaggedDispatcher
import app.player.adapter.DispatchDelegate
import app.player.util.DispatchHandler
import app.player2.PlayFailHandler
import app.player2.VideoSizeHandler
import com.quadevik.player.pcore.LpVideoPlayActivity
import tv.danmaku.ijk.media.player.IjkMediaPlayer

/** The player on ijkplayer: each call and listener goes to the given [IjkMediaPlayer]. */
class IjkPlayerControl(owner: LpVideoPlayActivity, private val player: IjkMediaPlayer) : PlayerControl {

    override fun getCurrentPosition(): Long = player.currentPosition

    override fun getDuration(): Long = player.duration

    override fun getVideoHeight(): Int = player.videoHeight

    override fun getVideoWidth(): Int = player.videoWidth

    override fun isPlaying(): Boolean = player.isPlaying

    override fun pause() = player.pause()

    override fun prepareAsync() = player.prepareAsync()

    override fun release() = player.release()

    override fun seekTo(j: Long) = player.seekTo(j)

    override fun setSurface(surface: Surface?) = player.setSurface(surface)

    override fun start() = player.start()

    override fun stop() = player.stop()

    override fun setVolume(f: Float) = player.setVolume(f, f)

    override fun setPlayerListener(videoSizeHandler: VideoSizeHandler?) =
        player.setOnVideoSizeChangedListener(PlayerVideoSizeListener(videoSizeHandler, this, 0))

    override fun attachListener(videoSizeHandler: VideoSizeHandler?) =
        player.setOnBufferingUpdateListener(PlayerBufferingListener(videoSizeHandler, this, 0))

    override fun setTrackSelector(eventDispatcherV1Adapter: DispatchHandler?) =
        player.setOnPreparedListener { eventDispatcherV1Adapter?.accept(this) }

    override fun setDataSource(lpVideoPlayActivity: LpVideoPlayActivity?, uri: Uri?) =
        player.setDataSource(lpVideoPlayActivity, uri)

    override fun setCompletionCallback(taggedDispatcher: TaggedDispatcher?) =
        player.setOnCompletionListener(PlayerCompletionListener(taggedDispatcher, this, 0))

    override fun setLooping(z: Boolean) = player.setLooping(z)

    override fun setRenderer(adapterDispatcherListener: DispatchDelegate?) =
        player.setOnInfoListener { _, what, extra -> (adapterDispatcherListener as PlayerInfoHandler?)?.onInfo(this, what, extra) ?: false }

    override fun setErrorHandler(playFailHandler: PlayFailHandler?) =
        player.setOnErrorListener(PlayerErrorListener(playFailHandler, this, 0))

    /** Playback speed, 1.0 being normal. */
    fun setSpeed(speed: Float) = player.setSpeed(speed)
}
