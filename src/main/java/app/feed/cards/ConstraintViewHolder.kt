/*
 * Holds a ConstraintItemBinding as a RecyclerView row, and constructing it throws
 * ClassCastException unless the binding root is a ConstraintLayout.
 */
package app.feed.cards

import androidx.constraintlayout.widget.ConstraintLayout
import app.bookmarks2.ConstraintItemBinding
import androidx.recyclerview.widget.RecyclerView

class ConstraintViewHolder(val binding: ConstraintItemBinding) :
    RecyclerView.ViewHolder(binding.root as ConstraintLayout)
