package databinding

import android.widget.FrameLayout
import android.widget.TextView

/** Views of dialog_delete_confirm: the cancel and delete buttons in their frame. */
class DeleteDialogBinding(
    val root: FrameLayout,
    val tvCancel: TextView,
    val tvDelete: TextView,
)
