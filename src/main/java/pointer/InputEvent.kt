package pointer

/** A pointer input event: the state of every pointer it reports. */
class InputEvent(@JvmField val uptime: Long, @JvmField val pointers: List<Data>) {
    /**
     * One pointer's state: positions are packed offsets (x and y floats in one Long), [type] the
     * pointer type, [historical] the earlier samples batched into this event.
     */
    class Data(
        @JvmField val id: Long,
        @JvmField val uptime: Long,
        @JvmField val positionOnScreen: Long,
        @JvmField val position: Long,
        @JvmField val down: Boolean,
        @JvmField val type: Int,
        @JvmField val historical: List<Any?>,
        @JvmField val scrollDelta: Long
    )
}
