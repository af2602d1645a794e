package imagecallback

import android.util.Log
import debug.DebugConfig

/**
 * Hears whether a row's image loaded. Kind 19, a land-page image row: nothing is drawn over an
 * image, so only a failed load is noted (in debug builds); the placeholder stays.
 */
class ImageCallback(private val kind: Int) : (Boolean) -> Unit {
    override fun invoke(loaded: Boolean) {
        when (kind) {
            else -> if (!loaded && DebugConfig.enabled) {
                Log.i("network_disk", "landpage image row: image load failed")
            }
        }
    }
}
