package sdk

import app.ad.AdPlatformRegistry
import app.ads.AdManager
import com.quadevik.player.app.TheApplication

/**
 * Starts the ad networks at the start (each network once per process). When they are ready the
 * open-ad flag is set and onReady runs on the main thread.
 */
object SdkInitializer {
    @JvmStatic
    fun init(application: TheApplication, onReady: () -> Unit) {
        AdPlatformRegistry.initPlatforms(application) {
            TheApplication.mainHandler.post {
                AdManager.openAdsFlag = true
                onReady()
            }
        }
    }
}
