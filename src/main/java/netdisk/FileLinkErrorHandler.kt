/*
 * Turns network-disk results into callback values, one case per kind. Kinds 0 to 2 receive a
 * Throwable. They give the callback a fallback value and log the message only when debug output is
 * enabled. Any other kind forwards a FileLinkInfo unchanged.
 */
package netdisk

import android.util.Log
import cloud.model.FileLinkInfo
import debug.DebugConfig
import functions.EventConsumer

class FileLinkErrorHandler(val kind: Int, val callback: ((Any?) -> Any?)?) : EventConsumer {
    override fun accept(value: Any) = when (kind) {
        0 -> {
            val throwable = value as Throwable
            // The fallback here is an empty list; kind 1 uses an empty string and kind 2 uses
            // null.
            callback?.invoke(arrayListOf<String>())
            if (DebugConfig.enabled) {
                Log.e("network_disk", "获取历史记录 失败 " + throwable.message)
                Unit
            }
            Unit
        }
        1 -> {
            val throwable = value as Throwable
            // Kind 1 needs a callback and throws NullPointerException when it is null.
            callback!!.invoke("")
            if (DebugConfig.enabled) {
                Log.e("network_disk", "CouldFileDownloadUrlGet -> " + throwable.message)
                Unit
            }
            Unit
        }
        2 -> {
            val throwable = value as Throwable
            callback?.invoke(null)
            if (DebugConfig.enabled) {
                Log.e("network_disk", "getFileLinkByChannelChild error -> " + throwable.message)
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
