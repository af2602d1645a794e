package image

import android.graphics.Bitmap
import coil.memory.MemoryCache
import java.lang.ref.WeakReference

/**
 * The weakly held level of the image memory cache: a bitmap stays reachable through it only while
 * someone else still holds it. [size] is the bitmap's byte size, kept with it.
 */
class WeakBitmapCache {
    private class Entry(bitmap: Bitmap, val extras: Map<String, Any>, val size: Int) {
        val ref = WeakReference(bitmap)
    }

    private val entries = HashMap<MemoryCache.Key, Entry>()

    @Synchronized
    fun put(key: MemoryCache.Key, bitmap: Bitmap, map: Map<String, Any>, size: Int) {
        entries[key] = Entry(bitmap, map, size)
    }
}
