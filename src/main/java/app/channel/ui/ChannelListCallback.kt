package app.channel.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.player.PosterViews

class ChannelListCallback(binding: PosterViews) : RecyclerView.ViewHolder(binding.root) {
    val binding = binding

    /**
     * ItemClickListener reads banner.isSelected to choose between the confirm dialog and
     * following, so banner and the poster badge must change together.
     */
    fun setSubSelected(selected: Boolean) {
        val b = binding
        b.banner.isSelected = selected
        b.poster.visibility = if (selected) View.VISIBLE else View.GONE
    }
}
