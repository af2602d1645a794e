package app.landpage

import android.view.View
import cloud.model.FileInfo

/**
 * A click on a land-page list row, handed to the adapter's callbacks with the file and its index
 * in the list: a tap on the row (kind 0) goes to onItemAction, the row's action icon (kind 1) to
 * onMoreAction, its report button (kind 2, or kind 3 on a folder row) to onReportAction.
 */
class LandPageClickAction(
    private val adapter: LandPageAdapter,
    private val file: FileInfo,
    private val position: Int,
    private val kind: Int,
) : View.OnClickListener {

    constructor(adapter: LandPageAdapter, position: Int, file: FileInfo) : this(adapter, file, position, 0)

    override fun onClick(v: View?) {
        val action = when (kind) {
            0 -> adapter.onItemAction
            1 -> adapter.onMoreAction
            else -> adapter.onReportAction
        }
        action?.invoke(file, position)
    }
}
