package taskhold

import threading.CompletionTask

/** Holds the task that a piece of background work completes (DispatchRunnable 13). */
open class TaskHolder {
    @JvmField
    val task = CompletionTask()
}
