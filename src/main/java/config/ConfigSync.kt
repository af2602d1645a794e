package config

import app.account.ChangeListener
import app.ads.AdConfigManager

/**
 * Keeps the ad config loaded: start reads the config the last Remote Config fetch stored and
 * then calls back; refresh (the start's 10 s config poll) reads it again while none is loaded
 * yet, so that a config stored later by a fetch is picked up.
 */
object ConfigSync {

    @JvmStatic
    fun start(onLoaded: () -> Unit) {
        AdConfigManager.fetchConfig(object : ChangeListener {
            override fun onChanged(value: Any?) = onLoaded()
        })
    }

    @JvmStatic
    fun refresh() {
        if (AdConfigManager.config != null || AdConfigManager.loading) return
        AdConfigManager.isAdEnabled()
    }
}
