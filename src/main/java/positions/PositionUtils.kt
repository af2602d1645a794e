package positions

import android.graphics.RectF
import geometry.OffsetUtils

object PositionUtils {
    /** The top-left corner of [bounds], packed as an offset. */
    @JvmStatic
    fun positionOf(bounds: RectF): Long = OffsetUtils.pack(bounds.left, bounds.top)
}
