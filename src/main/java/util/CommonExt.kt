package util

import android.app.Activity
import android.content.Intent
import android.view.View
import click.DebouncedClickListener
import task.TaskHandle

/** Small helpers the screens share: starting a screen, cancelling work, debounced clicks. */
object CommonExt {

    /** Starts the screen [target] from [activity]. */
    @JvmStatic
    fun startActivity(activity: Activity, target: Class<*>) {
        activity.startActivity(Intent(activity, target))
    }

    /** Cancels [task] unless it is absent or already over; a failure while cancelling is ignored. */
    @JvmStatic
    fun cancelSafely(task: TaskHandle?) {
        if (task == null || task.isDone()) return
        try {
            task.cancel()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** Runs [onClick] on a click of [view], ignoring the quick repeats of a double tap. */
    @JvmStatic
    fun setDebouncedClickListener(view: View, onClick: (View) -> Unit) {
        view.setOnClickListener(DebouncedClickListener(1000L) { onClick(it) })
    }
}
