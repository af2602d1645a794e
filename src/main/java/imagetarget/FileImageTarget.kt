package imagetarget

import android.graphics.drawable.Drawable
import cloud.model.FileInfo
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * Loads a file's banner only to learn its size: kind 3 stores the image's width and height on the
 * [file] (remoteFlags and localFlags), which the player later reports as the video's "WxH".
 */
class FileImageTarget(private val file: FileInfo, private val kind: Int) : CustomTarget<Drawable>() {

    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        when (kind) {
            else -> {
                file.remoteFlags = resource.intrinsicWidth
                file.setHeight(resource.intrinsicHeight)
            }
        }
    }

    /** The size was taken from the image; there is nothing shown to clear. */
    override fun onLoadCleared(placeholder: Drawable?) {
        return
    }
}
