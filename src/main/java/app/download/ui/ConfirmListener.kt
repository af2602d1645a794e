package app.download.ui

import downloadtab.DeleteCallback
import model.DownloadRecord

/**
 * Confirmed actions of the downloading tab; kind 1 deletes every row, last first, each as a single
 * delete would (task, record, files, list).
 */
class ConfirmListener(val tab: DownloadTabView, val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            else -> {
                val rows = tab.adapter.items?.toList() ?: return
                for (position in rows.indices.reversed()) {
                    DeleteCallback(tab, rows[position] as DownloadRecord, position, 1).invoke()
                }
            }
        }
    }
}
