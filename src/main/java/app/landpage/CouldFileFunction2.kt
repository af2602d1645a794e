package app.landpage

import cloud.model.FileInfo
import com.quadevik.player.app.act.sr.LpShareReceive2Activity
import app.dialog.FileDetailDialog
import app.util.DatabaseHolder

// File actions of LpShareReceive2Activity: kind 0 opens the file dialog, any other kind hands the file to the report flow
class CouldFileFunction2(private val activity: LpShareReceive2Activity, private val kind: Int) : (FileInfo, Int) -> Any? {
    override fun invoke(couldFile: FileInfo, index: Int): Any? = when (kind) {
        0 -> {
            // Kind 0 opens the detail dialog tagged "landpage", with the activity's source, link
            // id and platform.
            FileDetailDialog(activity, couldFile, activity.source, activity.linkId, "landpage", activity.platform).show()
            Unit
        }
        else -> {
            // Any other kind records the file through DatabaseHolder with the same tags.
            DatabaseHolder.record(activity, couldFile, activity.source, activity.linkId, "landpage", activity.platform)
            Unit
        }
    }
}
