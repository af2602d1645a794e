package searchpage

import cloud.model.FileInfo
import com.quadevik.player.app.act.channel.ChannelInfo
import com.quadevik.player.app.act.search.LpCmmSearchActivity

/**
 * Row actions of the search page's file lists: kind 0 (videos) and 1 (recommended files) open the
 * channel of the file's owner; kind 2 (videos) opens the file's options.
 */
class AdapterHandler(@JvmField val activity: LpCmmSearchActivity, @JvmField val kind: Int) : (Any?) -> Unit {
    override fun invoke(item: Any?) {
        val file = item as FileInfo
        when (kind) {
            2 -> activity.showVideoOptions(file)
            else -> activity.openChannelInfo(ownerChannel(file, activity.getPlatform()))
        }
    }

    companion object {
        /** The channel of [file]'s owner on [platform]. */
        @JvmStatic
        fun ownerChannel(file: FileInfo, platform: String): ChannelInfo {
            val owner = file.namespace
            return ChannelInfo(owner?.uid ?: "", owner?.userName ?: "", "", "", "", -1, platform)
        }
    }
}
