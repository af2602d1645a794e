package imaging

import android.graphics.Bitmap
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.request.RequestOptions

/**
 * Glide request options, with transform(transformation, isRequired): a required transformation
 * fails the load for resources it cannot transform, an optional one leaves them as they are.
 */
class ImageRequestOptions : RequestOptions() {
    fun transform(transformation: Transformation<Bitmap>, isRequired: Boolean): RequestOptions =
        if (isRequired) transform(transformation) else optionalTransform(transformation)
}
