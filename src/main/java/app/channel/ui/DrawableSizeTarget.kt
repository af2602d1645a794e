/*
 * Every kind writes the same values: the drawable's intrinsic width goes into the remote flags and
 * its intrinsic height into the height field. A caller checking those flags therefore sees a
 * positive value once a sized image has loaded.
 */
package app.channel.ui

import android.graphics.drawable.Drawable
import app.target.ImageTarget
import cloud.model.FileInfo

// Records the intrinsic size of the loaded drawable on the file entry.
class DrawableSizeTarget(val sizeHolder: FileInfo, val kind: Int) : ImageTarget<Drawable>() {
    override fun onResourceReady(resource: Drawable) {
        when (kind) {
            0 -> {
                // Drawables without an intrinsic size report -1, which leaves the flags
                // non-positive.
                sizeHolder.setRemoteFlags(resource.intrinsicWidth)
                sizeHolder.setHeight(resource.intrinsicHeight)
            }
            1 -> {
                sizeHolder.setRemoteFlags(resource.intrinsicWidth)
                sizeHolder.setHeight(resource.intrinsicHeight)
            }
            2 -> {
                sizeHolder.setRemoteFlags(resource.intrinsicWidth)
                sizeHolder.setHeight(resource.intrinsicHeight)
            }
            else -> {
                sizeHolder.setRemoteFlags(resource.intrinsicWidth)
                sizeHolder.setHeight(resource.intrinsicHeight)
            }
        }
    }
}
