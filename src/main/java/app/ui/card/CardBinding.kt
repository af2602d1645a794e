package app.ui.card

import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import com.quadevik.player.R

/** View binding of item_rename_input, the rename dialog's content: its root is the name field. */
class CardBinding private constructor(
    val root: EditText,
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): CardBinding =
            bind(inflater.inflate(R.layout.item_rename_input, null, false))

        @JvmStatic
        fun bind(root: View): CardBinding = CardBinding(root as EditText)
    }
}
