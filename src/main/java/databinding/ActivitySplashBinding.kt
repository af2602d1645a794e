package databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import com.quadevik.player.R

/** View binding of activity_splash: the root and the progress bar of the open-ad wait. */
class ActivitySplashBinding private constructor(
    val root: ConstraintLayout,
    val spinner: ProgressBar,
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivitySplashBinding =
            bind(inflater.inflate(R.layout.activity_splash, null, false))

        @JvmStatic
        fun bind(root: View): ActivitySplashBinding {
            val id = R.id.progressBar
            val spinner = root.findViewById<ProgressBar>(id)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
            return ActivitySplashBinding(root as ConstraintLayout, spinner)
        }
    }
}
