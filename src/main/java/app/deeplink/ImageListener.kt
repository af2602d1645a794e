package app.deeplink

import android.graphics.drawable.Drawable
import android.util.Log
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import debug.DebugConfig

/**
 * The listener of the app's image loads (loadImage): a failed load is logged in debug builds; both
 * outcomes are left to Glide (the placeholder stays, the image is set).
 */
class ImageListener : RequestListener<Drawable> {
    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
        if (DebugConfig.enabled) Log.e("image_load", "load failed: $model", e)
        return false
    }

    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean = false
}
