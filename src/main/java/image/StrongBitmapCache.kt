package image

import android.graphics.Bitmap
import app.image.CachedBitmap
import coil.memory.MemoryCache

/** The strongly held level of the image memory cache. */
interface StrongBitmapCache {
    fun get(key: MemoryCache.Key): CachedBitmap?
    fun put(key: MemoryCache.Key, bitmap: Bitmap, map: Map<String, Any>)
}
