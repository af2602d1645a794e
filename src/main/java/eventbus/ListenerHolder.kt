package eventbus

import android.util.SparseBooleanArray

/**
 * One listener of an event source with the ids of the events sent to it since its last flush;
 * a released holder takes no more events.
 */
class ListenerHolder(@JvmField val listener: Any?) {
    @JvmField
    var released = false

    /** Set when an event arrived that the next flush has to report. */
    @JvmField
    var needsFlush = false

    @JvmField
    val flagsBuilder = FlagsBuilder()

    /** Collects event ids; build gives the ids collected since the last build. */
    class FlagsBuilder {
        private var flags = SparseBooleanArray()

        fun add(eventId: Int) {
            flags.put(eventId, true)
        }

        fun build(): SparseBooleanArray {
            val built = flags
            flags = SparseBooleanArray()
            return built
        }
    }
}
