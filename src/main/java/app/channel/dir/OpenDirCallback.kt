/*
 * Handles a tap on a file entry in the open-directory screen. Kind 0 opens the file directly, and
 * any other kind shows the open-dir dialog. Both paths return silently while the activity has no
 * params.
 */
package app.channel.dir

import app.util.DatabaseHolder
import cloud.model.FileInfo
import com.quadevik.player.app.act.channel.cmm.LpCmmOpenDirActivity

internal class OpenDirCallback(
    private val activity: LpCmmOpenDirActivity,
    private val kind: Int
) : (FileInfo, Int) -> Unit {

    override fun invoke(couldFile: FileInfo, index: Int) {
        when (kind) {
            0 -> {
                val params = activity.params ?: return
                // Only the exact scene "search_folder" keeps that mode, and every other scene,
                // including null, opens the file in "channel" mode.
                val mode = if ("search_folder" == activity.getScene()) {
                    "search_folder"
                } else {
                    "channel"
                }
                DatabaseHolder.openFile(activity, couldFile, params.uid, "", mode, params.platform)
            }
            else -> {
                val params = activity.params ?: return
                activity.showOpenDirDialog(couldFile, params)
            }
        }
    }
}
