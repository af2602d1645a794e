package app.history.list

import android.view.View
import download.DownloadItem

/**
 * A history row's click by kind: 0 (the row) plays it through the adapter's onItemClick, 1 (its
 * delete button) removes it through the adapter's dataSet callback.
 */
class ItemClickListener(
    private val adapter: HistoryAdapter,
    private val position: Int,
    private val item: DownloadItem,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> adapter.onItemClick?.invoke(item)
            else -> adapter.dataSet?.invoke(position, item)
        }
    }
}
