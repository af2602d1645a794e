package ads

import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import com.quadevik.player.app.widget.ItemRotationImageView

/**
 * Views of the in-app browser's page section (layout_browser in fragment_search), in the order its
 * builder finds them: root, address input, the frame of the sniffing indicator, the download icon,
 * the clear icon, the sniffing indicator, the reload icon, the found-videos animation, the
 * no-network panel, the page progress, the retry button and the frame the web page goes in.
 */
class AdBannerViews(
    @JvmField val root: FrameLayout,
    @JvmField val urlInput: EditText,
    @JvmField val flLoading: FrameLayout,
    @JvmField val ivAction: ImageView,
    @JvmField val ivClear: ImageView,
    @JvmField val ivLoading: ItemRotationImageView,
    @JvmField val ivReload: ImageView,
    @JvmField val lottieView: LottieAnimationView,
    @JvmField val layoutNoNetwork: ConstraintLayout,
    @JvmField val loadPb: ProgressBar,
    @JvmField val tvRetry: TextView,
    @JvmField val webContainer: FrameLayout,
) {
    /** The address input, under the names the search actions and the URL update read it by. */
    val searchInput: EditText get() = urlInput
    val urlField: EditText get() = urlInput
}
