package bitmaps

import android.graphics.Bitmap

/** Byte sizes of bitmaps, as the image memory cache counts them. */
object BitmapSizes {
    /** The bytes the bitmap's pixels take; a recycled bitmap counts as 0. */
    @JvmStatic
    fun sizeOf(bitmap: Bitmap): Int = if (bitmap.isRecycled) 0 else bitmap.allocationByteCount
}
