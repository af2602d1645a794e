package imagelistener

import android.view.View
import com.moloco.sdk.internal.services.bidtoken.u38d1_2

/**
 * Hears whether a row's thumbnail loaded. Kind 1, a land-page video row: once its thumbnail is
 * there, the play icon and the thumbnail's mask show over it; a failed load leaves them hidden.
 */
class BindingImageCallback(private val binding: u38d1_2, private val kind: Int) : (Boolean) -> Unit {
    override fun invoke(loaded: Boolean) {
        when (kind) {
            else -> {
                val visibility = if (loaded) View.VISIBLE else View.GONE
                binding.ழ.visibility = visibility
                binding.㟐.visibility = visibility
            }
        }
    }
}
