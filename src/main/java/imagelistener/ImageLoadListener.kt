package imagelistener

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * A Glide listener that hands a load's outcome to [onComplete] (true when the image is ready, false
 * when it failed). Kind 2 is a list row's thumbnail; Glide still sets the image or keeps the
 * placeholder.
 */
class ImageLoadListener(private val kind: Int, private val onComplete: Function1<*, *>) : RequestListener<Drawable> {

    @Suppress("UNCHECKED_CAST")
    private fun report(loaded: Boolean) {
        when (kind) {
            else -> (onComplete as (Boolean) -> Any?).invoke(loaded)
        }
    }

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
        report(false)
        return false
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        report(true)
        return false
    }
}
