/*
 * Supplies DownloadFragment with objects built on demand, where invoke chooses the product by
 * type. The VideoListView built for type 2 receives a second ProviderFunction with type 3, and
 * because no branch matches 3, each of its calls returns f.composeView. Types 1 and 2 build a new
 * view on f.hostActivity() every time invoke runs.
 */
package app.download.ui

import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.player.DownloadItemViews
import com.quadevik.player.app.TheApplication
import com.quadevik.player.app.widget.LexendTextView
import bindings.ViewLookup

/**
 * type picks the product: 0 inflates the download item views, 1 builds a DownloadTabView, 2 builds
 * a VideoListView whose data comes from type 3, and any other type returns the fragment's
 * presenter.
 */
class ProviderFunction(val f: DownloadFragment, val type: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        when (type) {
            0 -> {
                // Falls back to the application context when the fragment is detached. Reading it
                // throws if that is unset too.
                val ctx = f.context ?: TheApplication.instance
                // Passing a null parent means the root's layout params are not resolved against
                // any container; the root must be a ConstraintLayout for the cast at the end.
                val view = LayoutInflater.from(ctx).inflate(2131558683, null, false)
                // 逐个查找子视图，缺失时报告最后查找的 ID
                var missingId = 2131362565
                val imageView = ViewLookup.findChildView(2131362565, view) as ImageView?
                if (imageView != null) {
                    missingId = 2131362593
                    val frameLayout = ViewLookup.findChildView(2131362593, view) as FrameLayout?
                    if (frameLayout != null) {
                        missingId = 2131362616
                        val linearLayout = ViewLookup.findChildView(2131362616, view) as LinearLayout?
                        if (linearLayout != null) {
                            missingId = 2131362645
                            if ((ViewLookup.findChildView(2131362645, view) as LinearLayout?) != null) {
                                missingId = 2131363631
                                val firstText = ViewLookup.findChildView(2131363631, view) as TextView?
                                if (firstText != null) {
                                    missingId = 2131363632
                                    val secondText = ViewLookup.findChildView(2131363632, view) as TextView?
                                    if (secondText != null) {
                                        missingId = 2131363691
                                        if ((ViewLookup.findChildView(2131363691, view) as LexendTextView?) != null) {
                                            return DownloadItemViews(view as ConstraintLayout, imageView, frameLayout,
                                                linearLayout, firstText, secondText)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached when any lookup fails. For example, if the image, frame and first linear
                // layout exist but the view at 2131362645 does not, the message names that
                // resource.
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            1 -> {
                return DownloadTabView(f.hostActivity())
            }
            2 -> {
                return VideoListView(f.hostActivity(), ProviderFunction(f, 3))
            }
        }
        // Type 3 and any other unmatched type fall through here and return the fragment's
        // composeView.
        return f.composeView
    }


}
