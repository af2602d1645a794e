package ads

import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView

/**
 * Views of the in-app browser's page section, in the order its builder finds them: root, address
 * input, input frame, three icons around a loading icon, the loading animation, the no-network
 * bar, the page progress, its message and the frame the web page goes in.
 */
class AdBannerViews(
    @JvmField val root: FrameLayout,
    @JvmField val urlInput: EditText,
    @JvmField val inputFrame: FrameLayout,
    @JvmField val firstIcon: ImageView,
    @JvmField val secondIcon: ImageView,
    @JvmField val loadingIcon: ImageView,
    @JvmField val thirdIcon: ImageView,
    @JvmField val lottieView: LottieAnimationView,
    @JvmField val barLayout: ConstraintLayout,
    @JvmField val loadPb: ProgressBar,
    @JvmField val titleText: TextView,
    @JvmField val webContainer: FrameLayout,
)
