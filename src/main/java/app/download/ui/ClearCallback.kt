package app.download.ui

import model.DownloadRecord

/**
 * Confirmed actions of the downloaded tab; kind 1 deletes every downloaded video, last first, each
 * as the row's own delete does (record, history, files, list).
 */
class ClearCallback(val page: VideoListView, val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            else -> {
                val rows = page.adapter.items?.toList() ?: return
                for (position in rows.indices.reversed()) {
                    ListDialogAction(page, rows[position] as DownloadRecord, position, 1).invoke()
                }
            }
        }
    }
}
