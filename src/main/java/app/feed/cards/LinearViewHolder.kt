package app.feed.cards

import android.widget.LinearLayout
import androidx.recyclerview.widget.u351a_2

/**
 * Holder for card rows; the cast requires the binding root to be a LinearLayout.
 */
class LinearViewHolder(val binding: binding.CardBinding) :
    u351a_2(binding.root as LinearLayout)
