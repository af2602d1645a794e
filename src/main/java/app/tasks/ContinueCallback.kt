package app.tasks

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource

/** Continues a task; kind 2 completes [promise] with the task's result, or with its failure. */
class ContinueCallback(@JvmField val kind: Int, @JvmField val promise: TaskCompletionSource<Any?>) :
    Continuation<Any?, Any?> {
    override fun then(task: Task<Any?>): Any? {
        when (kind) {
            else -> if (task.isSuccessful) {
                promise.setResult(task.result)
            } else {
                promise.setException(task.exception ?: IllegalStateException("task was cancelled"))
            }
        }
        return null
    }
}
