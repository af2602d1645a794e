package clicks

import android.app.Activity
import android.support.v4.media.session.u127d_2
import cloud.model.FileInfo
import com.quadevik.player.app.act.channel.ChannelInfo
import com.quadevik.player.app.act.channel.cmm.CmmOpenDirParams

/**
 * What a file detail dialog does with its owner row; kind 14 (a search folder): the channel page
 * of the folder's owner opens.
 */
class ClickCallback(@JvmField val kind: Int, @JvmField val activity: Activity, @JvmField val link: Any?) : (FileInfo) -> Unit {
    override fun invoke(file: FileInfo) {
        when (kind) {
            else -> {
                val params = link as CmmOpenDirParams
                val info = ChannelInfo(params.uid, params.uname, "", "", "", -1, params.platform)
                u127d_2.䇫(activity, info, "search_folder")
            }
        }
    }
}
