package searchpage

import cloud.model.FileInfo
import com.quadevik.player.app.act.search.LpCmmSearchActivity

/** Owner row of a file's options dialog; kind 1 (search page): the owner's channel opens. */
class DialogClickHandler(@JvmField val activity: LpCmmSearchActivity, @JvmField val kind: Int) : (FileInfo) -> Unit {
    override fun invoke(file: FileInfo) {
        when (kind) {
            else -> activity.openChannelInfo(AdapterHandler.ownerChannel(file, activity.getPlatform()))
        }
    }
}
