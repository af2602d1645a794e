package viewcompat

import android.view.View

/** Told the window insets dispatched to a view; returns the insets left for its children. */
interface InsetsListener {
    fun onApplyWindowInsets(view: View, insets: WindowInsetsWrapper): WindowInsetsWrapper
}
