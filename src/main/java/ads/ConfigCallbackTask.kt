package ads

import app.ads.AdConfigManager
import callbacks.ConfigListener

/**
 * Hands the ad config to [listener] on the main thread once it is loaded (DispatchRunnable 5):
 * kind 0 when the stored config was used, 1 when it was read from the assets.
 */
class ConfigCallbackTask(@JvmField val listener: ConfigListener, @JvmField val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            else -> listener.onChanged(AdConfigManager.config)
        }
    }
}
