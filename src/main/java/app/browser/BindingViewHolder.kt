package app.browser

import android.widget.FrameLayout
import androidx.recyclerview.widget.u351a_2
import app.binding.ItemShortcutBinding

/**
 * The binding root must be a FrameLayout; the cast throws otherwise.
 */
class BindingViewHolder(val binding: ItemShortcutBinding) : u351a_2(
    binding.root as FrameLayout
)
