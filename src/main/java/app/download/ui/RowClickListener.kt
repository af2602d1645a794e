package app.download.ui

import android.view.View
import model.DownloadRecord

/**
 * Clicks of a downloaded row: with (record, position) its more button, which hands the row to the
 * adapter's listener (the row's action sheet); with (position, record) the row itself, which goes
 * to the adapter's callbackListener (play, or open an image).
 */
class RowClickListener private constructor(
    val adapter: DownloadAdapter2,
    val record: DownloadRecord,
    val position: Int,
    val kind: Int,
) : View.OnClickListener {

    constructor(adapter: DownloadAdapter2, record: DownloadRecord, position: Int) : this(adapter, record, position, 0)

    constructor(adapter: DownloadAdapter2, position: Int, record: DownloadRecord) : this(adapter, record, position, 1)

    override fun onClick(v: View) {
        when (kind) {
            0 -> adapter.listener?.invoke(record, position)
            else -> adapter.callbackListener?.onItemAction(position, record)
        }
    }
}
