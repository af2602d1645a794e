/*
 * Positions the ad container once the root view has been laid out, then unregisters itself so it
 * runs only once. The top margin is 10.dpToPx plus the larger of 10.dpToPx and half of the root
 * height left after subtracting one status bar height, or two when expanded.
 */
package app.ad

import android.view.ViewGroup
import android.view.ViewTreeObserver
import app.deeplink.dpToPx
import app.ui.player.SearchItemViews
import com.quadevik.player.ad.platform.LpAdActivity
import kotlin.math.max

class AdLayoutListener(
    val expanded: Boolean,
    val activity: LpAdActivity,
    val container: SearchItemViews,
    val withPadding: Boolean
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        var barHeight = LpAdActivity.getStatusBarHeight()
        var adjust = if (expanded) 2 * barHeight else barHeight
        val screenHeight = 10.dpToPx
        val layout = container.root
        val available = layout.height - adjust
        // Example: status bar 60, expanded, root 2000 and 10.dpToPx of 30 give available 1880 and
        // top 30 + 940 = 970.
        var top = 10.dpToPx + max(screenHeight, available / 2)

        // Expanded without padding adds one more bar height, which makes 1030 in that example.
        if (expanded && !withPadding) {
            top += LpAdActivity.getStatusBarHeight()
        }

        val binding = activity.binding
        val adContainer = binding.adContainer
        val layoutParams = adContainer.layoutParams
        val margins = layoutParams as ViewGroup.MarginLayoutParams
        margins.topMargin = top
        val bindingLayout = activity.binding
        val adContainerView = bindingLayout.adContainer
        adContainerView.layoutParams = margins
        val viewTreeObserver = layout.viewTreeObserver
        viewTreeObserver.removeOnGlobalLayoutListener(this)
    }
}
