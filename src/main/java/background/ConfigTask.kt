package background

import app.ads.AdConfigManager
import appprefs.PrefsConfig

/**
 * Config work run on its own thread; kind 4 stores the two remote ad configs (ad_json_and_lp
 * under "ad_key", ad_json_and_lp_2 under "ad_key1"; an empty value keeps what is stored) and
 * applies the one the app reads.
 */
class ConfigTask(private val first: String, private val second: String, private val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            4 -> {
                val prefs = AdConfigManager.configLazy.value as PrefsConfig
                if (first.isNotEmpty()) prefs.putString("ad_key", first)
                if (second.isNotEmpty()) prefs.putString("ad_key1", second)
                AdConfigManager.isAdEnabled()
            }
        }
    }
}
