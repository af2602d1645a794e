package tasks

import task.TaskHandle

/** The running parts of one piece of work; clear cancels every part still running. */
class TaskBag(@Suppress("UNUSED_PARAMETER") defaults: Int = 0) {
    private val handles = ArrayList<TaskHandle>()

    @Synchronized
    fun add(handle: TaskHandle?) {
        if (handle != null) handles.add(handle)
    }

    @Synchronized
    fun clear() {
        handles.forEach { if (!it.isDone()) it.cancel() }
        handles.clear()
    }
}
