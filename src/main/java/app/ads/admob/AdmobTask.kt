package app.ads.admob

import config.AdConfig2

/** A step run for [config] once posted; kind 27 (the only one) runs the config's work. */
class AdmobTask(@JvmField val config: AdConfig2, @JvmField val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            else -> config.work.run()
        }
    }
}
