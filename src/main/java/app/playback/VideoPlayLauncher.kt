package app.playback

import android.app.Activity
import android.content.Intent
import app.player.PlayerParams
import com.quadevik.player.pcore.LpVideoPlayActivity

/**
 * Opens the player with a list to play. The player takes its list from [params] when it starts.
 */
object VideoPlayLauncher {
    @JvmStatic
    var params: PlayerParams? = null
        private set

    @JvmStatic
    fun start(activity: Activity, playerParams: PlayerParams) {
        params = playerParams
        activity.startActivity(Intent(activity, LpVideoPlayActivity::class.java))
    }

    @JvmStatic
    fun launchPlayer(activity: Activity, playerParams: PlayerParams) {
        start(activity, playerParams)
    }

    @JvmStatic
    fun open(activity: Activity, playerParams: PlayerParams) {
        start(activity, playerParams)
    }
}
