package app.dialog

import android.view.LayoutInflater
import app.download.DownloadTaskManager
import app.ui.player.PlayerDialogBinding

/**
 * Parts of the file sheet: kind 0 inflates its views; kind 1 is the confirmed removal of the
 * file's running download (its task is cancelled).
 */
class FileDetailAction(val dialog: FileDetailDialog, val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> PlayerDialogBinding.inflate(LayoutInflater.from(dialog.context))
        else -> DownloadTaskManager.cancelTask(dialog.file.fileId ?: "")
    }
}
