package app.collection

/**
 * A growable list over an array: content holds the items in its first size slots (the array is
 * replaced by a larger one when full).
 */
class ObjectVector<T>(content: Array<T?>) {
    var content: Array<Any?> = arrayOf(*content)
        private set
    var size = 0
        private set

    fun add(element: T) {
        if (size == content.size) content = content.copyOf(maxOf(16, size * 2))
        content[size++] = element
    }

    /** Removes the first occurrence of element; false when it is not there. */
    fun remove(element: T): Boolean {
        for (i in 0 until size) {
            if (content[i] == element) {
                System.arraycopy(content, i + 1, content, i, size - i - 1)
                content[--size] = null
                return true
            }
        }
        return false
    }
}
