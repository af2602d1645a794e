/*
 * Reacts to a real-time Remote Config update by starting a fresh fetch. A RemoteConfigFetchHandler
 * is both the success continuation and the completion listener for that fetch, and errors reported
 * to onError are ignored.
 */
package app.account

import android.util.Log
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException as ConfigError
import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import app.account.RemoteConfigFetchHandler as ConfigFetchCompleteListener
import debug.DebugConfig

class FirebaseConfigListener : ConfigUpdateListener {

    override fun onUpdate(configUpdate: ConfigUpdate) {
        if (DebugConfig.enabled) {
            Log.i("network_disk", "firebase fetch by onUpdate")
        }
        // Nothing is fetched while this static field is still null.
        val firebaseManager = com.facebook.appevents.u30ac_2.ệ
        if (firebaseManager != null) {
            val handler = ConfigFetchCompleteListener(firebaseManager)
            firebaseManager.fetch().onSuccessTask(handler).addOnCompleteListener(handler)
        }
    }

    override fun onError(error: ConfigError) {
    }
}
