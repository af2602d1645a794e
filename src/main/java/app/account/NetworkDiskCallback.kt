/*
 * Turns a stream's success or error event into a plain callback, chosen by kind: kind 0 logs the
 * error and reports false, kind 1 passes the received list on, and any other kind turns an error
 * into an empty list.
 */
package app.account

import android.util.Log
import debug.DebugConfig
import functions.EventConsumer

class NetworkDiskCallback(private val kind: Int, private val callback: ((Any?) -> Unit)?) : EventConsumer {

    override fun accept(data: Any) {
        when (kind) {
            0 -> {
                val err = data as Throwable
                val msg = "fetch ope error ${err.message}"
                if (DebugConfig.enabled) {
                    Log.e("network_disk", msg)
                }
                callback?.invoke(false)
            }
            1 -> {
                val label = data as ArrayList<*>
                callback!!.invoke(label)
            }
            else -> {
                data as Throwable
                callback!!.invoke(emptyList<Any>())
            }
        }
    }
}
