package parsing

import payload.MessageTask

/**
 * The player's component listener: [endpoint] is the player, whose analytics log ([Endpoint.net])
 * takes the events of its renderers.
 */
class VideoRow(@JvmField val endpoint: Endpoint) {

    class Endpoint(@JvmField val net: EventLog)

    /** The player's analytics events, each under its event code, in the order they came. */
    class EventLog {
        @JvmField
        val events = ArrayList<Pair<Int, MessageTask>>()

        /** A new event time (ms since boot) for the events about to be posted. */
        fun newSession(): Long = android.os.SystemClock.elapsedRealtime()

        @Synchronized
        fun post(eventTime: Long, code: Int, task: MessageTask) {
            events.add(code to task)
        }
    }
}
