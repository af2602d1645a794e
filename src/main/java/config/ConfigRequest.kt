package config

import app.account.RemoteConfigFetchHandler
import com.facebook.appevents.u30ac_2
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * One Remote Config fetch at the start: RemoteConfigFetchHandler activates the fetched values and
 * applies them (ad config, update window, A/B groups...), then onDone runs, whether the fetch
 * succeeded or not.
 * It uses the process's Remote Config instance (set up by the splash screen) when there is one.
 */
class ConfigRequest {
    fun execute(onDone: () -> Unit) {
        val remoteConfig = u30ac_2.ệ ?: FirebaseRemoteConfig.getInstance()
        val handler = RemoteConfigFetchHandler(remoteConfig)
        remoteConfig.fetch().onSuccessTask(handler)
            .addOnCompleteListener(handler)
            .addOnCompleteListener { onDone() }
    }
}
