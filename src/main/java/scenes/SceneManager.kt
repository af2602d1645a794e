package scenes

import android.app.Activity
import app.adapters.CursorUtil
import app.ads.AdManager
import app.player2.AnalyticsParams

/**
 * The interstitial of a screen's scene (the ad layer's "twoAd" placement): prepare loads it when
 * the screen opens, trigger shows it at the screen's moment (a search), with the scene, user and
 * platform as its analytics.
 */
class SceneManager private constructor() {
    fun prepare(scene: String) = AdManager.prepareAd(scene)

    fun trigger(activity: Activity, request: AnalyticsParams, callback: CursorUtil?): Boolean =
        AdManager.showAd(activity, "twoAd", request, callback)

    companion object {
        @JvmField
        val INSTANCE = SceneManager()
    }
}
