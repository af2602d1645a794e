package common

import android.content.Context
import app.deeplink.toImageItem
import app.deeplink.toVideoItem
import app.player2.NavPage
import app.player2.VideoFile
import app.ui.listener.ImageData
import cloud.model.FileInfo
import deeplink.NetworkUtils

/** Helpers of the folder screens: the network check and a folder entry as an image or a video. */
object CommonUtils {
    @JvmStatic
    fun isNetworkAvailable(context: Context): Boolean = NetworkUtils.isNetworkAvailable(context)

    /** The image viewer's item for [file] of the user [uid]'s folder on [platform]; null without metadata. */
    @JvmStatic
    fun toImageItem(file: FileInfo, linkId: String, uid: String, platform: String): ImageData? =
        file.toImageItem(linkId, uid, platform)

    /** The playlist item for [file]; [source] is the page it is played from. Null without metadata. */
    @JvmStatic
    fun toVideoItem(file: FileInfo, linkId: String, uid: String, platform: String, source: NavPage): VideoFile? =
        file.toVideoItem(linkId, uid, platform, source)
}
