package loader

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * An image load's outcome in two calls: onSuccess with the loaded image, onFailure when it could
 * not be loaded. As a Glide request listener it lets Glide still put the image (or the error
 * drawable) into the target.
 */
interface Callback : RequestListener<Drawable> {
    fun onSuccess(result: Any?)

    fun onFailure()

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        onSuccess(resource)
        return false
    }

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
        onFailure()
        return false
    }
}
