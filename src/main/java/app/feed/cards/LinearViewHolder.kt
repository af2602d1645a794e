/*
 * RecyclerView holder for a CardBinding whose root must be a LinearLayout.
 */
package app.feed.cards

import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView

class LinearViewHolder(val binding: binding.CardBinding) :
    RecyclerView.ViewHolder(binding.root as LinearLayout)
