package app.image

import android.graphics.Bitmap

/** A bitmap held by the image memory cache, with the extras it was stored with. */
class CachedBitmap(@JvmField val bitmap: Bitmap, @JvmField val extras: Map<String, Any>)
