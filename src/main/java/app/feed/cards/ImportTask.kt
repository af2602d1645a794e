/*
 * Holds the per-activity state of the import-record read: a busy flag and the callback set by
 * HomeController.
 */
package app.feed.cards

import android.app.Activity
import mvp.DataSource

class ImportTask(val context: Activity) : DataSource {
    // 是否正在从数据库读取导入记录
    var loading: Boolean = false
    var callback: com.ironsource.sdk.controller.u3408_2? = null
}
