/*
 * Picks how to handle a finished image load from kind and casts owner and resource to match, so a
 * target whose kind does not fit its owner's type throws ClassCastException when the load
 * completes.
 */
package app.ui.listener

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import model.DownloadRecord
import app.imagetarget.ResourceTarget
import com.bumptech.glide.u36de_2
import com.quadevik.player.app.act.LpImageDetailActivity

/** Image load target: kind 0 shows the bitmap in the image detail screen, other kinds record the drawable's size. */
class ImageLoadTarget(val owner: Any, val kind: Int) : ResourceTarget() {
    override fun onResourceReady(resource: Any) {
        when (kind) {
            // The bitmap is set directly on the detail screen's image view; kind 0 therefore needs
            // the load to deliver a Bitmap, not a Drawable.
            0 -> (owner as LpImageDetailActivity).binding.imageView.setImageBitmap(resource as Bitmap)
            else -> { val d = resource as Drawable; (owner as DownloadRecord).width = d.intrinsicWidth; (owner as DownloadRecord).height = d.intrinsicHeight }
        }
    }
    override fun onLoadFailed(errorDrawable: Drawable?) {
        when (kind) {
            // Only kind 0 reacts to a failure, passing the retrying-message string resource to
            // u36de_2.䃮; every other kind ignores failed loads.
            0 -> u36de_2.䃮(com.quadevik.player.R.string.image_load_error_retrying)
            else -> {}
        }
    }
}
