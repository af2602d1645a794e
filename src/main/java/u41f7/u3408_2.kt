package u41f7

import android.view.View

/** The clear button at the end of a text field: ழ(true) shows it, ழ(false) hides it. */
class u3408_2(@JvmField val endIcon: View) {
    fun ழ(show: Boolean) {
        endIcon.visibility = if (show) View.VISIBLE else View.GONE
    }
}
