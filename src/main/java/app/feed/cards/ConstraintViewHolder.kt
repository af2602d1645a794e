package app.feed.cards

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.u351a_2
import app.bookmarks2.ConstraintItemBinding

/**
 * Holder for constraint-based rows; the cast requires the binding root to be a ConstraintLayout.
 */
class ConstraintViewHolder(val binding: ConstraintItemBinding) :
    u351a_2(binding.root as ConstraintLayout)
