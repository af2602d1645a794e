package u41f7

import android.view.View

/** The clear button at the end of a text field: setShown(true) shows it, setShown(false) hides it. */
class ClearTextEndIcon(@JvmField val endIcon: View) {
    fun setShown(show: Boolean) {
        endIcon.visibility = if (show) View.VISIBLE else View.GONE
    }
}
