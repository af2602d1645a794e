/*
 * Wraps one PlayerControl for the play activity, choosing ExoPlayerControl or an
 * IjkMediaPlayer-backed control at construction and falling back to Exo if creating the ijk player
 * throws. init wires the track selector, completion callback and renderer before storing the
 * player, then sets isExo from its concrete type. pause, start and isPlaying keep their own
 * started and ijkPlaying flags. On Exo these also drive the underlying player, while for ijk the
 * flag alone tracks play state.
 */
package app.player2

import android.net.Uri
import android.util.Log
import app.dispatch.CompletionCallback
import com.quadevik.player.app.dispatch.ExoPlayerControl
import com.quadevik.player.app.dispatch.IjkPlayerControl
import app.dispatch.PlayerControl
import app.dispatch.PlayerInfoHandler
import app.dispatch.TaggedDispatcher
import app.player.adapter.DispatchDelegate
import app.player.util.DispatchHandler
import com.quadevik.player.pcore.LpVideoPlayActivity
import debug.DebugConfig
import tv.danmaku.ijk.media.player.IjkMediaPlayer
import java.util.Locale

/**
 * 视频播放器包装类 [VideoPlayer]。
 */
class VideoPlayer(owner: LpVideoPlayActivity, useExo: Boolean) {

    /**
     * Taken from the control's concrete type, so it is also true when useExo was false but ijk
     * creation fell back to Exo.
     */
    var isExo: Boolean = false

    val player: PlayerControl

    var started = false

    /**
     * Set true only by start on the non-Exo path; isPlaying relies on this flag alone when not on
     * Exo.
     */
    var ijkPlaying = false

    var source: VideoRow? = null

    var buffering = false

    var listener: CompletionCallback? = null

    var stateListener: PlayerInfoHandler? = null

    var firstPlay = true

    var prepared = false

    init {
        val player: PlayerControl = if (useExo) {
            if (DebugConfig.DEBUG) {
                Log.i("network_disk", "\u64ad\u653e\u5668 : exoplayer")
            }
            ExoPlayerControl(owner)
        } else {
            var ijkPlayerControl: PlayerControl
            // Catches any Throwable, including Errors such as a failed native library load, so
            // playback still gets an Exo control.
            try {
                val ijkMediaPlayer = IjkMediaPlayer().apply {
                    if (DebugConfig.DEBUG) {
                        Log.i("network_disk", "\u64ad\u653e\u5668 : \u521b\u5efa\u7684\u662fijkplayer")
                    }
                }
                ijkPlayerControl = IjkPlayerControl(owner, ijkMediaPlayer)
            } catch (th: Throwable) {
                if (DebugConfig.DEBUG) {
                    Log.e("network_disk", "\u64ad\u653e\u5668 : ijk so \u9519\u8bef\u4e86 \u8fd8\u662f\u521b\u5efa\u4e86exoplayer")
                }
                ijkPlayerControl = ExoPlayerControl(owner)
            }
            ijkPlayerControl
        }

        player.setTrackSelector(DispatchHandler(this, 13))

        player.setCompletionCallback(
            TaggedDispatcher(this, player)
        )

        player.setRenderer(
            DispatchDelegate(this, 14)
        )

        this.player = player
        isExo = player is ExoPlayerControl
    }

    /**
     * Both flags are cleared first. On Exo, pause is called only if the player reports playing;
     * for ijk, only the flags change.
     */
    fun pause() {
        started = false
        ijkPlaying = false
        if (isExo) {
            if (player.isPlaying()) {
                player.pause()
            }
        }
    }

    fun isPlaying(): Boolean {
        return if (isExo) {
            started && player.isPlaying()
        } else {
            ijkPlaying
        }
    }

    /**
     * Non-Exo players always report 0.
     */
    fun getPosition(): Long {
        return if (isExo) {
            player.getCurrentPosition()
        } else {
            0L
        }
    }

    fun setSource(activity: LpVideoPlayActivity, uri: Uri) {
        val lowerCase = uri.toString().lowercase(Locale.ROOT)
        val isRemote = lowerCase.startsWith("http://") || lowerCase.startsWith("https://") ||
                lowerCase.startsWith("rtsp://") || lowerCase.startsWith("rtmp://")

        player.setLooping(isRemote)
        try {
            // Exceptions from setDataSource are swallowed, so a bad source leaves the player
            // without one and no error reaches the caller.
            player.setDataSource(activity, uri)
        } catch (e: Exception) {
            // 忽略异常
        }
    }

    /**
     * firstPlay turns false on the first start. On Exo, start is skipped if the player is already
     * playing; for ijk, ijkPlaying ends up true.
     */
    fun start() {
        started = true
        ijkPlaying = false
        firstPlay = false
        if (isExo) {
            if (!player.isPlaying()) {
                player.start()
            }
        } else {
            ijkPlaying = true
        }
    }
}
