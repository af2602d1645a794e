package pool

/**
 * Keeps byte arrays between uses so large buffers are not allocated again for each copy: get
 * hands out a kept array of at least the asked size (or a new one), put takes an array back.
 */
class ByteArrayPool(private val maxKept: Int) {
    private val kept = ArrayList<ByteArray>()

    @Synchronized
    fun get(type: Class<*>, size: Int): Any {
        require(type == ByteArray::class.java) { "Only byte arrays are pooled, not $type" }
        val iterator = kept.iterator()
        while (iterator.hasNext()) {
            val array = iterator.next()
            if (array.size >= size) {
                iterator.remove()
                return array
            }
        }
        return ByteArray(size)
    }

    @Synchronized
    fun put(array: Any) {
        if (array is ByteArray && kept.size < maxKept) {
            kept.add(array)
        }
    }
}
