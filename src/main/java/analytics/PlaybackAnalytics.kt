package analytics

import android.os.SystemClock
import eventbus.FlushEvent
import eventbus.ListenerHolder
import java.util.concurrent.CopyOnWriteArraySet

/**
 * The analytics of one player: each event sent is recorded, by id, for every listener not yet
 * released, and [listeners]' flush event later reports those ids per listener.
 */
class PlaybackAnalytics(flushEvent: FlushEvent) {

    @JvmField
    val listeners = Listeners(CopyOnWriteArraySet(), flushEvent)

    /** The time events are stamped with: milliseconds since boot. */
    fun currentEventTime(): Long = SystemClock.elapsedRealtime()

    /** The time of an event about to be sent (the name the player's event relays use). */
    fun createEventTime(): Long = currentEventTime()

    fun sendEvent(eventTime: Long, eventId: Int, event: Any) {
        if (listeners.ழ) return
        for (holder in listeners.㟐) {
            if (!holder.released) {
                holder.flagsBuilder.add(eventId)
                holder.needsFlush = true
            }
        }
    }

    /** The listener holders (㟐), the flush event (㙶) and whether the set is released (ழ). */
    class Listeners(
        @JvmField val 㟐: CopyOnWriteArraySet<ListenerHolder>,
        @JvmField val 㙶: FlushEvent,
    ) {
        @JvmField
        var ழ = false
    }
}
