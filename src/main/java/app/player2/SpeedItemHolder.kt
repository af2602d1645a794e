/*
 * Wraps a ChannelCardBinding as a RecyclerView view holder, using the binding's root as the item
 * view.
 */
package app.player2

import androidx.recyclerview.widget.RecyclerView
import app.adapters.ChannelCardBinding

class SpeedItemHolder(val binding: ChannelCardBinding) : RecyclerView.ViewHolder(binding.root)
