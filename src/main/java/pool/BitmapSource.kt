package pool

import android.graphics.Bitmap

/** Hands out bitmaps of a size and takes them back for reuse. */
interface BitmapSource {
    /** A bitmap of this size and config, cleared. */
    fun obtain(width: Int, height: Int, config: Bitmap.Config): Bitmap

    /** A bitmap of this size and config whose pixels may hold old content. */
    fun obtainDirty(width: Int, height: Int, config: Bitmap.Config): Bitmap

    /** Takes [bitmap] back. */
    fun recycle(bitmap: Bitmap)

    /** Frees memory as the system asks ([level] as in ComponentCallbacks2). */
    fun trim(level: Int)

    /** Frees all kept bitmaps. */
    fun clear()
}
