/*
 * Hands a stream value to the optional callback according to kind. Kind 0 passes a Boolean, and
 * other kinds pass a FileLinkInfo. For kind 1 the value is a Throwable, which becomes null plus a
 * log line written only in debug builds.
 */
package netdisk

import android.util.Log
import cloud.model.FileLinkInfo
import debug.DebugConfig
import functions.EventConsumer

class ChannelLinkConsumer(val kind: Int, val callback: ((Any?) -> Any?)?) : EventConsumer {
    override fun accept(value: Any) = when (kind) {
        0 -> {
            // Only kind 0 needs a callback; a null one throws NullPointerException.
            callback!!.invoke((value as Boolean))
            Unit
        }
        1 -> {
            val throwable = value as Throwable
            callback?.invoke(null)
            if (DebugConfig.enabled) {
                Log.e("network_disk", "getFileLinkByChannel error -> " + throwable.message)
                Unit
            }
            Unit
        }
        else -> {
            val info = value as FileLinkInfo
            callback?.invoke(info)
            Unit
        }
    }
}
