package sort

import app.deeplink.ByteTransform
import video.StreamVariant

/**
 * Orders the variants of a sniffed playlist for [target] (the DetectedVideo being parsed); kind 1
 * puts the largest resolution (width times height) first, variants without one last.
 */
class VideoComparator(@JvmField val target: Any?, @JvmField val kind: Int) : Comparator<StreamVariant> {
    override fun compare(a: StreamVariant, b: StreamVariant): Int = when (kind) {
        else -> pixels(b).compareTo(pixels(a))
    }

    private fun pixels(variant: StreamVariant): Long {
        val size = ByteTransform.parseSize(variant.resolution)
        return size[0].toLong() * size[1]
    }
}
