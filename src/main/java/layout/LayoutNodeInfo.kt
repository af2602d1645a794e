package layout

import android.graphics.RectF

/** Where a node was placed: [coordinates] are its bounds in the root, in pixels. */
class LayoutNodeInfo(@JvmField val coordinates: RectF)
