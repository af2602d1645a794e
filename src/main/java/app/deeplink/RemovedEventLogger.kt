/*
 * On each event, reads the row count from the import data DAO and logs it with maxId in debug
 * builds only. A missing database or DAO gives a count of 0.
 */
package app.deeplink

import android.util.Log
import app.util.DatabaseHolder
import debug.DebugConfig
import functions.EventConsumer

class RemovedEventLogger(var maxId: Long = 0L) : EventConsumer {

    override fun accept(event: Any?) {
        val dao = DatabaseHolder.getDatabase()?.getImportDataDao()
        val count = dao?.count() ?: 0L
        val content = "移除 tba event success maxId:$maxId count : $count"
        if (DebugConfig.isDebug) {
            Log.i("network_disk", content)
        }
    }
}
