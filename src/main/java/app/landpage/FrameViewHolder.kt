/*
 * Keeps a FrameItemBinding for an adapter; construction throws unless its root is a FrameLayout.
 */
package app.landpage

import android.widget.FrameLayout
import app.adapters.FrameItemBinding
import androidx.recyclerview.widget.RecyclerView

class FrameViewHolder(
    val binding: FrameItemBinding
) : RecyclerView.ViewHolder(binding.root as FrameLayout)
