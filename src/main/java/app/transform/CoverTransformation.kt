package app.transform

import android.graphics.Bitmap
import android.content.res.Resources
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import java.security.MessageDigest

/** A file cover as the lists show it: cropped to fill the view and with 4dp rounded corners. */
class CoverTransformation : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight)
        val radius = (4 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
        return TransformationUtils.roundedCorners(pool, cropped, radius)
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID.toByteArray(CHARSET))
    }

    override fun equals(other: Any?): Boolean = other is CoverTransformation

    override fun hashCode(): Int = ID.hashCode()

    private companion object {
        const val ID = "app.transform.CoverTransformation"
    }
}
