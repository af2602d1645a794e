package com.facebook.appevents

import app.ads.AdManager

/** Deferred ad action for [scene]; [kind] selects it. Kind 8 loads the follow-up ("twoAd") ad. */
class u3676_2(@JvmField val scene: String, @JvmField val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            8 -> {
                adconfig.AdConfigManager.config.count++
                AdManager.loadTwoAd(scene)
            }
        }
    }
}
