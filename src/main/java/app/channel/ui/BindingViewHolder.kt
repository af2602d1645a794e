/*
 * Holds a ChannelCardBinding, using its root as the RecyclerView item view.
 */
package app.channel.ui

import androidx.recyclerview.widget.RecyclerView
import app.adapters.ChannelCardBinding

class BindingViewHolder(val binding: ChannelCardBinding) :
    RecyclerView.ViewHolder(binding.root)
