package androidx.viewpager.widget

import app.video.VideoItem

/**
 * The app's comparators in this package; kind 10 orders the videos of one page for the download
 * dialog: the largest picture first (height, then width).
 */
class LargestVideoFirstComparator(@JvmField val kind: Int) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int = when (kind) {
        else -> {
            val first = a as VideoItem
            val second = b as VideoItem
            if (first.height != second.height) second.height.compareTo(first.height)
            else second.width.compareTo(first.width)
        }
    }
}
