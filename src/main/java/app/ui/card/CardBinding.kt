package app.ui.card

import android.widget.EditText

/** Views of the rename dialog's content: its root is the name field. */
class CardBinding(
    val root: EditText,
)
