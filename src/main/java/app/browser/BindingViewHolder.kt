/*
 * Wraps a shortcut item binding whose root must be a FrameLayout.
 */
package app.browser

import android.widget.FrameLayout
import app.binding.ItemShortcutBinding
import androidx.recyclerview.widget.RecyclerView

class BindingViewHolder(val binding: ItemShortcutBinding) : RecyclerView.ViewHolder(
    binding.root as FrameLayout
)
