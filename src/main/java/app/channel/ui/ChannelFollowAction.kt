/*
 * Handles a tap on a channel file entry: mode 0 opens the file through DatabaseHolder and any
 * other mode shows a FileDetailDialog, both tagged "channel" with the activity's channel uid, link
 * id and platform. If the activity has no channel info, invoke returns before doing anything.
 */
package app.channel.ui

import app.dialog.FileDetailDialog
import app.util.DatabaseHolder
import cloud.model.FileInfo
import com.quadevik.player.app.act.channel.LpUserChannelInfoActivity

class ChannelFollowAction(val activity: LpUserChannelInfoActivity, val mode: Int) : Function2<Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?) {
        when (mode) {
            0 -> {
                // The casts throw if the caller passes anything but a FileInfo and an Int.
                val item = p1 as FileInfo
                val position = (p2 as Int).toInt()
                val info = activity.getChannelInfo() ?: return
                val focusIdx = LpUserChannelInfoActivity.DEFAULT_INDEX
                DatabaseHolder.openFile(activity, item, info.uid, info.linkId, "channel", info.platform)
            }
            else -> {
                val item = p1 as FileInfo
                val position = (p2 as Int).toInt()
                val info = activity.getChannelInfo() ?: return
                val focusIdx = LpUserChannelInfoActivity.DEFAULT_INDEX
                FileDetailDialog(activity, item, info.uid, info.linkId, "channel", info.platform).show()
            }
        }
    }
}
