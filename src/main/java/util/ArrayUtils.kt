/*
 * Shared empty arrays and binary searches over the first size elements of an ascending array. A
 * hit returns the index; a miss returns low.inv(), which is -(insertion point) - 1.
 */
package util

object ArrayUtils {
    @JvmField
    val EMPTY_OBJECTS: Array<Any> = arrayOf()
    @JvmField
    val EMPTY_INTS: IntArray = IntArray(0)

    @JvmField
    val EMPTY_LONGS: LongArray = LongArray(0)

    /**
     * For [10, 20, 30] with size 3, searching 20 returns 1. Searching 25 moves low to 2 and high
     * to 1 and returns -3. With duplicates any matching index may come back, and ushr 1 keeps the
     * midpoint correct even if low + high overflows.
     */
    @JvmStatic
    fun binarySearchLong(array: LongArray, size: Int, value: Long): Int {
        var low = 0
        var high = size - 1

        while (low <= high) {
            val mid = (low + high) ushr 1
            val midVal = array[mid]

            if (midVal < value) {
                low = mid + 1
            } else {
                // Here midVal is already at least value, so this test means equal.
                if (midVal <= value) {
                    return mid
                }
                high = mid - 1
            }
        }

        return low.inv()
    }

    /**
     * Same search on ints, but with size and value before the array.
     */
    @JvmStatic
    fun binarySearchInt(size: Int, value: Int, array: IntArray): Int {
        var low = 0
        var high = size - 1

        while (low <= high) {
            val mid = (low + high) ushr 1
            val midVal = array[mid]

            if (midVal < value) {
                low = mid + 1
            } else {
                if (midVal <= value) {
                    return mid
                }
                high = mid - 1
            }
        }

        return low.inv()
    }
}
