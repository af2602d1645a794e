/*
 * Passes the outcome of a root data load to an optional callback. Index 0 forwards the result; any
 * other index treats the value as a Throwable, passes null, and logs the message only when
 * debugging is on.
 */
package app.channel.ui

import android.util.Log
import app.rx.EventConsumer
import debug.DebugConfig
import cloud.model.FileLinkInfo

class DataResultConsumer(
  val index: Int,
  val callback: ((data: FileLinkInfo?) -> Unit)?
) : EventConsumer<Any> {
  override fun accept(o: Any) {
    when (index) {
      // index 0 delivers the loaded data, any other index reports a failure
      0 -> {
        callback?.invoke(o as FileLinkInfo)
      }
      else -> {
        val e = o as Throwable
        callback?.invoke(null)
        val msg = "openUserRootData error -> " + e.message
        if (DebugConfig.enabled) {
          Log.e("network_disk", msg)
        }
      }
    }
  }
}
