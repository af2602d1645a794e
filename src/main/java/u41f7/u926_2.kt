package u41f7

import android.view.View
import android.widget.AutoCompleteTextView

/**
 * The drop-down arrow at the end of the text field [Რ]: ழ(checked) turns it to match whether the
 * field's popup is showing, and 㨒 keeps what it last showed.
 */
class u926_2(@JvmField val Რ: AutoCompleteTextView, @JvmField val endIcon: View) {
    @JvmField
    var 㨒: Boolean = false

    fun ழ(checked: Boolean) {
        endIcon.isSelected = checked
    }
}
