/*
 * Hands a stream value to the optional callback after casting it by kind: to a list, a String or a
 * FileLinkInfo. For any other kind the value is a Throwable, which becomes null plus a debug-only
 * log line.
 */
package netdisk

import android.util.Log
import cloud.model.FileLinkInfo
import debug.DebugConfig
import functions.EventConsumer

class ListResultConsumer(val kind: Int, val callback: ((Any?) -> Any?)?) : EventConsumer {
    override fun accept(value: Any) = when (kind) {
        0 -> {
            val list = value as List<*>
            callback?.invoke(list)
            Unit
        }
        1 -> {
            // Kind 1 needs a callback; a null one throws NullPointerException.
            callback!!.invoke(value as String)
            Unit
        }
        2 -> {
            val info = value as FileLinkInfo
            callback?.invoke(info)
            Unit
        }
        else -> {
            val throwable = value as Throwable
            callback?.invoke(null)
            if (DebugConfig.enabled) {
                Log.e("network_disk", "getListFile error -> " + throwable.message)
                Unit
            }
            Unit
        }
    }
}
