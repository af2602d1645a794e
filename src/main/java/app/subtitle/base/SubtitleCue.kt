package app.subtitle.base

import android.graphics.Bitmap
import android.text.Layout

/**
 * One cue of a subtitle: a text or a [bitmap], where it goes on the screen ([line] and [position]
 * with their types and anchors, fractions of the viewport unless a type says otherwise), its [size]
 * and [bitmapHeight], text size, window colour, vertical writing and shear. Unset numbers are
 * Integer.MIN_VALUE and -Float.MAX_VALUE.
 */
class SubtitleCue(
    @JvmField val text: CharSequence?,
    @JvmField val textAlignment: Layout.Alignment?,
    @JvmField val multiRowAlignment: Layout.Alignment?,
    @JvmField val bitmap: Bitmap?,
    @JvmField val line: Float,
    @JvmField val lineType: Int,
    @JvmField val lineAnchor: Int,
    @JvmField val position: Float,
    @JvmField val positionAnchor: Int,
    @JvmField val textSizeType: Int,
    @JvmField val textSize: Float,
    @JvmField val size: Float,
    @JvmField val bitmapHeight: Float,
    @JvmField val windowColorSet: Boolean,
    @JvmField val windowColor: Int,
    @JvmField val verticalType: Int,
    @JvmField val shearDegrees: Float,
)
