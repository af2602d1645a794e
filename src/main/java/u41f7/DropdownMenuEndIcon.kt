package u41f7

import android.view.View
import android.widget.AutoCompleteTextView

/**
 * The drop-down arrow at the end of the text field [autoCompleteTextView]: setChecked(checked)
 * turns it to match whether the field's popup is showing, and endIconChecked keeps what it last
 * showed.
 */
class DropdownMenuEndIcon(@JvmField val autoCompleteTextView: AutoCompleteTextView, @JvmField val endIcon: View) {
    @JvmField
    var endIconChecked: Boolean = false

    fun setChecked(checked: Boolean) {
        endIcon.isSelected = checked
    }
}
