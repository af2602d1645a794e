package canvas

import android.graphics.Canvas

/** Where a drawing goes: its size (packed as [geometry.Sizes] reads it) and its canvas. */
interface DrawContext {
    fun size(): Long

    fun resize(size: Long)

    fun transform(): Canvas
}
