package common

import android.app.Activity
import app.playback.VideoPlayLauncher
import app.player.PlayerParams

/** Helpers shared by the list screens. */
object SharedHelpers {
    /** Opens the player on the request's items. */
    @JvmStatic
    fun openVideoPlayer(activity: Activity, request: PlayerParams) {
        VideoPlayLauncher.start(activity, request)
    }

    /** Packs a width and a height into one Long, as [geometry.Sizes] unpacks it. */
    @JvmStatic
    fun packSize(width: Float, height: Float): Long =
        (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xFFFFFFFFL)
}
