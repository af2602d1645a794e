package androidx.work.impl.workers

import androidx.work.ListenableWorker
import androidx.work.impl.utils.futures.SettableFuture

// The constraint-tracking worker's own fields under the names the bundled WorkManager code reads
// them by: 㣑 its lock, 㰄 whether its constraints went unmet, 㙶 the future of its result.

private fun ConstraintTrackingWorker.field(name: String): Any? {
    val f = ConstraintTrackingWorker::class.java.getDeclaredField(name)
    f.isAccessible = true
    return f.get(this)
}

val ConstraintTrackingWorker.㣑: Any
    get() = field("lock")!!

val ConstraintTrackingWorker.㰄: Boolean
    get() = field("areConstraintsUnmet") as Boolean

@Suppress("UNCHECKED_CAST")
val ConstraintTrackingWorker.㙶: SettableFuture<ListenableWorker.Result>
    get() = field("future") as SettableFuture<ListenableWorker.Result>
