package downloadtab

import app.download.AppSession
import app.download.DownloadEvent
import app.download.DownloadTaskManager
import app.download.deleteSync
import app.download.ui.DownloadTabView
import model.DownloadRecord
import java.io.File

/**
 * Confirmed actions on one row of the downloading tab; kind 1 deletes it: its task is cancelled,
 * its record and its partial files are removed, the row leaves the list and the page hears the new
 * count.
 */
class DeleteCallback(
    val tab: DownloadTabView,
    val record: DownloadRecord,
    val position: Int,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            else -> {
                DownloadTaskManager.cancelTask(record.fileId)
                AppSession.getMraidController()?.deleteSync(record)
                val url = record.url
                if (url.isNotEmpty()) {
                    if (url.endsWith(".m3u8")) {
                        File(DownloadTaskManager.getM3u8Path(url)).deleteRecursively()
                    } else {
                        File(DownloadTaskManager.getTempFilePath(url)).delete()
                    }
                }
                val adapter = tab.adapter
                adapter.removeItem(position)
                adapter.notifyItemRemoved(position)
                adapter.notifyItemRangeChanged(position, adapter.itemCount - position)
                AppSession.notifyStatus(DownloadEvent(7, record.fileId, url, 0f, 0L))
                tab.selectionListener?.onCountChanged(adapter.itemCount)
            }
        }
    }
}
