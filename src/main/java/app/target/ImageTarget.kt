package app.target

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * A Glide target that only hands the loaded resource on (it draws nothing itself); subclasses say
 * what to do with it in onResourceReady(resource).
 */
abstract class ImageTarget<T : Any> : CustomTarget<T>() {
    abstract fun onResourceReady(resource: T)

    override fun onResourceReady(resource: T, transition: Transition<in T>?) = onResourceReady(resource)

    /** The resource is not kept, so there is nothing to let go of when the load is cleared. */
    override fun onLoadCleared(placeholder: Drawable?) = Unit
}
