package deeplink

import task.TaskHandle

/** Cancels a pending task; a null handle or a finished task is left untouched. */
fun cancelTask(handle: TaskHandle?) {
    if (handle != null && !handle.isDone()) handle.cancel()
}
