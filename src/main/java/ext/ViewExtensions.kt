package ext

import android.app.Activity
import android.content.Intent
import android.content.res.Resources
import android.view.View
import click.DebouncedClickListener
import disposal.SubscriptionHandle
import helpers.ActivityLauncher
import java.util.Locale

/** Cancels the subscription unless it is absent or already done. */
fun SubscriptionHandle?.disposeSafely() {
    if (this != null && !isDone()) cancel()
}

/** This many dp in pixels of the screen, rounded to the nearest pixel. */
val Int.dp: Int
    get() = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

/** This many dp in pixels of the screen, rounded to the nearest pixel. */
fun Int.dpToPx(): Int = dp

/** A name as a label: trimmed, first letter in upper case ("quickearn" gives "Quickearn"). */
fun formatLabel(name: String): String =
    name.trim().replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }

/** Runs action on a click, ignoring clicks that follow the last one within a second. */
fun View.onSingleClick(action: (View) -> Unit) {
    setOnClickListener(DebouncedClickListener(1000L) { action(it) })
}

/**
 * Starts target from activity with an intent that setup fills in; defaults is the default-argument
 * mask the callers pass (see ActivityLauncher).
 */
fun launchActivity(activity: Activity, target: Class<*>, setup: Intent.() -> Unit, defaults: Int) {
    ActivityLauncher.launch(activity, target, setup, defaults)
}
