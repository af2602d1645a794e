package app.callbacks

import android.util.Log
import debug.DebugConfig

/**
 * Told when the ad networks' initialisation has finished (true when it succeeded); kind 14 is the
 * ad load loop's re-initialisation, which only reports the outcome.
 */
class PurchaseCallback(@JvmField val kind: Int) : (Boolean) -> Unit {
    override fun invoke(ready: Boolean) {
        when (kind) {
            else -> if (DebugConfig.loggingEnabled) Log.e("network_disk", "ad loopload -> platforms ready: $ready")
        }
    }
}
