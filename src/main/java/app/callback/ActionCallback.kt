package app.callback

import android.util.Log
import debug.DebugConfig

/**
 * Told whether an image load it waits for succeeded (a purchase.PurchaseCallback), by kind; kind 7
 * is the cover of a file card in a channel's lists, whose failed loads are logged in debug builds.
 */
class ActionCallback(@JvmField val kind: Int) : (Boolean) -> Unit {
    override fun invoke(loaded: Boolean) {
        when (kind) {
            7 -> if (!loaded && DebugConfig.enabled) Log.w("network_disk", "channel file cover failed to load")
        }
    }
}
