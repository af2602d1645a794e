package app.account

import android.util.Log
import app.config.ConfigError
import app.config.ConfigUpdate
import app.config.ConfigUpdateListener
import debug.DebugConfig

class FirebaseConfigListener : ConfigUpdateListener {

    override fun onUpdate(configUpdate: ConfigUpdate) {
        if (DebugConfig.enabled) {
            Log.i("network_disk", "firebase fetch by onUpdate")
        }
        val firebaseManager = com.facebook.appevents.u30ac_2.ệ
        if (firebaseManager != null) {
            // No fetch happens when the manager is null; the update is then dropped without retry.
            firebaseManager.fetchConfig().addOnCompleteListener(ConfigFetchCompleteListener(firebaseManager))
        }
    }

    /**
     * Errors are ignored; the next onUpdate triggers a fresh fetch.
     */
    override fun onError(error: ConfigError) {
    }
}
