/*
 * Handles a PlayItem by type. Type 0 with reportParams sends a report for the item's path with its
 * userId and fileId, and passes a MultiLambda built from the item and this action to the sender.
 * Every other case hands data.path straight to resultCallback, and does nothing if resultCallback
 * is null.
 */
package app.player2

import androidx.compose.ui.platform.PlayItemAction
import api.ApiHost
import app.billing.MultiLambda
import report.ReportSender

class DataAction(val type: Int) : PlayItemAction(0.toByte(), 5) {

    override fun perform(data: PlayItem) {
        when (type) {
            0 -> {
                val info = data.reportParams
                // An item without reportParams cannot be reported, so it takes the same direct
                // path as the other types.
                if (info == null) {
                    (resultCallback as com.ironsource.sdk.controller.u3408_2?)?.invoke(data.path)
                } else {
                    ReportSender.send(
                        ApiHost.urlFor(data.path),
                        info.userId,
                        info.fileId,
                        MultiLambda(6, data, this)
                    )
                }
            }

            else -> {
                (resultCallback as com.ironsource.sdk.controller.u3408_2?)?.invoke(data.path)
            }
        }
    }
}
