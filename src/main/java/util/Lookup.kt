package util

import com.google.android.exoplayer2.util.Util

/**
 * Binary searches over sorted times. floorIndex gives the last entry at or before the value, -1
 * when all are after it; ceilIndex the first entry strictly after the value, the size when none
 * is. With stayInBounds the answer is clamped to a valid index instead.
 */
object Lookup {
    @JvmStatic
    fun floorIndex(array: LongArray, value: Long, stayInBounds: Boolean): Int =
        Util.binarySearchFloor(array, value, true, stayInBounds)

    @JvmStatic
    fun floorIndexInList(list: List<*>, value: Long, stayInBounds: Boolean): Int {
        @Suppress("UNCHECKED_CAST")
        return Util.binarySearchFloor(list as List<Comparable<Long>>, value, true, stayInBounds)
    }

    @JvmStatic
    fun ceilIndex(array: LongArray, value: Long, stayInBounds: Boolean): Int =
        Util.binarySearchCeil(array, value, false, stayInBounds)
}
