package listener

import app.util.DatabaseHolder
import cloud.model.FileInfo
import com.quadevik.player.app.act.sr.LpShareReceive2Activity
import share.ShareHelper

/**
 * A tapped row of the folder screen: a folder opens in a folder screen of its own, a file opens
 * (images in the viewer, videos in the player).
 */
class LandPageViewListener(private val activity: LpShareReceive2Activity) : (Any?, Any?) -> Any? {
    override fun invoke(item: Any?, position: Any?): Any? {
        val file = item as FileInfo
        val info = activity.landPageInfo
        if (file.isDirectory) {
            if (info != null) ShareHelper.openLandPage(activity, file, info)
        } else {
            DatabaseHolder.record(activity, file, activity.source, activity.linkId, "landpage", activity.platform)
        }
        return Unit
    }
}
