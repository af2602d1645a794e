package app.imagetarget

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * A Glide target that hands the loaded resource (bitmap or drawable, whatever the request
 * decodes) to [onResourceReady]; failures arrive in onLoadFailed.
 */
abstract class ResourceTarget : CustomTarget<Any>() {

    abstract fun onResourceReady(resource: Any)

    override fun onResourceReady(resource: Any, transition: Transition<in Any>?) {
        onResourceReady(resource)
    }

    /** The resource is handed on, not kept, so there is nothing to let go of here. */
    override fun onLoadCleared(placeholder: Drawable?) = Unit
}
