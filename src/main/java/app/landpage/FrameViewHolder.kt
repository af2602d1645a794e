package app.landpage

import android.widget.FrameLayout
import androidx.recyclerview.widget.u351a_2
import app.adapters.FrameItemBinding

/**
 * Holder whose root view is a FrameLayout.
 */
class FrameViewHolder(
    val binding: FrameItemBinding
) : u351a_2(binding.root as FrameLayout)
