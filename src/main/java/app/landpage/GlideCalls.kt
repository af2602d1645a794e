package app.landpage

import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.request.BaseRequestOptions
import com.bumptech.glide.request.target.Target

/**
 * Glide's into(target) under the name the land page calls it by: the load, with [options]
 * applied, goes into [target].
 */
fun <T> RequestBuilder<T>.Å(target: Target<T>, options: BaseRequestOptions<*>): Target<T> =
    apply(options).into(target)
