package events

/**
 * Gate of a batched event stream: ids already [seen] are ignored, items of ids in [recent] are
 * collected at the front of the buffer, and every sixth such batch clears the buffer instead.
 */
object EventGate {
    @JvmField
    val seen = HashSet<Int?>()

    @JvmField
    val recent = HashSet<Int?>()

    @JvmField
    var count = 0

    private val items = ArrayList<Any?>()

    @JvmStatic
    fun buffer(): MutableList<Any?> = items
}
