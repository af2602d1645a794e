/*
 * Shows a centered loading dialog with a close icon, a pulsing main image and five star images.
 * onCreate inflates the layout, checks each view by ID, wires the clicks and keeps the main image
 * in loadingImage. show then starts an endless scale pulse on that image. super.show runs first,
 * and Dialog.show calls onCreate on first display, so loadingImage is set by the time it is read.
 */
package app.dialog

import actions.DialogClickAction
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import app.deeplink.setDebouncedClickListener
import com.quadevik.player.R
import app.ads.ConfigProvider
import dialogbase.FileDownloadTask
import layouts.DialogLoadingBinding
import lazyinit.LazyFactory
import views.ViewFinder

class LoadingDialog(context: Context) : FileDownloadTask(context) {

    var loadingImage: ImageView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.dialog_loading, null, false)
        // Throws with the resource name when any looked-up view is absent, so a layout change that
        // drops a view fails here.
        @Suppress("UNCHECKED_CAST")
        fun <T : View> find(id: Int): T =
            ViewFinder.findChildView(id, view) as T?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        val ivClose = find<ImageView>(R.id.ivClose)
        val ivLoading = find<ImageView>(R.id.ivLoading)
        val ivLoading1 = find<ImageView>(R.id.ivLoading1)
        val ivLoading2 = find<ImageView>(R.id.ivLoading2)
        val ivLoading3 = find<ImageView>(R.id.ivLoading3)
        val ivLoading4 = find<ImageView>(R.id.ivLoading4)
        val ivLoading5 = find<ImageView>(R.id.ivLoading5)
        find<LinearLayout>(2131362594)
        val root = view as FrameLayout
        DialogLoadingBinding(root, ivClose, ivLoading, ivLoading1, ivLoading2, ivLoading3, ivLoading4, ivLoading5)
        setContentView(Gravity.CENTER, root)
        val stars = arrayOf(ivLoading1, ivLoading2, ivLoading3, ivLoading4, ivLoading5)
        ivClose.setDebouncedClickListener(DialogClickAction(this, 6))
        loadingImage = ivLoading
        // Tapping any of the five star images dismisses the dialog.
        for (i in 0 until 5) {
            stars[i].setDebouncedClickListener { dismiss() }
        }
        setOnCancelListener {
            dismiss()
        }
    }

    override fun show() {
        super.show()
        loadingImage?.let {
            // Scales from full size down to 80% about the view's centre (pivot 0.5, 0.5 relative
            // to itself). With REVERSE and INFINITE, it shrinks over 1000 ms, grows back over 1000
            // ms and loops until the view's animation is cleared.
            val scaleAnimation = ScaleAnimation(
                1.0f, 0.8f,
                1.0f, 0.8f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
            )
            scaleAnimation.repeatMode = Animation.REVERSE
            scaleAnimation.repeatCount = Animation.INFINITE
            scaleAnimation.duration = 1000

            it.startAnimation(scaleAnimation)
        }
    }

    companion object {
        @JvmField
        val config = LazyFactory.create(ConfigProvider(5))
    }
}
