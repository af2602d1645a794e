package app.tasks3

import android.app.Activity
import backend.BackendRequest
import java.lang.ref.WeakReference
import java.util.Timer
import report.PendingEvents

/**
 * Indexes the views of [activity] for Facebook app events: while its [timer] runs, a NetDiskView
 * task describes the screen every second, and each description that differs from the last one
 * sent ([cache] holds its hash) is queued with the app's events.
 */
class EventDispatcher(activity: Activity) {
    @JvmField
    val activityRef = WeakReference(activity)

    @JvmField
    var timer: Timer? = null

    @JvmField
    var cache: String? = null

    /** Queues [request]; once queued, [hash] is the last description sent. */
    fun encodeMessage(request: BackendRequest?, hash: String?) {
        if (request == null) return
        request.body.put("event", "app_indexing")
        PendingEvents.add(request.body)
        cache = hash
    }

    companion object {
        @JvmField
        val mode = "ViewIndexer"
    }
}
