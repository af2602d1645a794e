/*
 * Holds a fixed array of three ad providers, starts all of them through one shared completion
 * flag, and looks them up by name.
 */
package app.ad

import android.os.Handler
import android.os.Looper
import app.ads.mediation.MaxAdNetwork
import com.quadevik.player.app.TheApplication
import kotlin.jvm.internal.Ref

object AdPlatformRegistry {
    val registry: HashMap<String, Any> = HashMap<String, Any>()
    val platforms: Array<AdProvider> = arrayOf(com.moloco.sdk.internal.u1ec7_2(2), MaxAdNetwork(), com.moloco.sdk.internal.u1ec7_2(1))
    val mainHandler: Handler = Handler(Looper.getMainLooper())

    fun initPlatforms(application: TheApplication, listener: (Boolean) -> Unit) {
        val platforms = AdPlatformRegistry.platforms
        // Every platform's callback shares this flag, so the listener runs only once, with the
        // result of whichever platform reports first.
        val complete = Ref.BooleanRef()
        for (platform in platforms) {
            val callback = MapFiller(platform, complete, listener, 0)
            platform.initialize(application, callback)
        }
    }

    /**
     * Case-insensitive linear scan in array order; the first match wins, and null means no
     * provider has that name.
     */
    fun findPlatform(source: String): AdProvider? {
        val platforms = AdPlatformRegistry.platforms
        var index = 0
        val size = platforms.size
        while (index < size) {
            val platform = platforms[index]
            val entryName = platform.name
            val matches = entryName.equals(source, ignoreCase = true)
            if (matches) {
                return platform
            }
            index++
        }
        return null
    }

}
