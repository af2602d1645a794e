/*
 * Binds FileInfo items into cards. Each bind installs a debounced click action and sizes the card
 * by its position: the first and last cards are wider and carry the outer padding. It then fills
 * the title and cover from the item's file meta. Every holder is inflated through
 * Callback.inflate, and each bind casts it to LandPageBindingHolder.
 */
package app.landpage

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.bookmarks2.Callback
import app.deeplink.dpToPx
import app.deeplink.getLayoutInflater
import app.deeplink.loadImage
import app.deeplink.setDebouncedClickListener
import adapter.BaseListAdapter
import clickactions.ItemClickAction
import cloud.model.FileInfo
import androidx.recyclerview.widget.RecyclerView

class LandpageCardAdapter : BaseListAdapter() {
    /**
     * The cast assumes onCreateViewHolder made the holder; a null item leaves the recycled view as
     * it was last bound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val h = holder as LandPageBindingHolder

        (getItem(position) as FileInfo?)?.let { item ->
            h.itemView.setDebouncedClickListener(ItemClickAction(this, position, item, 9))

            // Layout params are reassigned only when the width differs, because setting them
            // requests a new layout; padding changes in the same branch.
            val params = h.itemView.layoutParams
            // Widths are in dp. The content width is the same for every card: 156 − 6 − 6 = 144
            // for a middle card and 170 − 20 − 6 = 144 for an edge card.
            val card = 156
            // First and last cards are wider to carry the outer edge padding
            val head = 170

            if (position == 0) {
                val width = dpToPx(head)
                if (params.width != width) {
                    params.width = width
                    h.itemView.layoutParams = params
                    h.itemView.setPadding(dpToPx(20), 0, dpToPx(6), 0)
                }
            } else if (position == itemCount - 1) {
                val width = dpToPx(head)
                if (params.width != width) {
                    params.width = width
                    h.itemView.layoutParams = params
                    h.itemView.setPadding(dpToPx(6), 0, dpToPx(20), 0)
                }
            } else {
                val width = dpToPx(card)
                if (params.width != width) {
                    params.width = width
                    h.itemView.layoutParams = params
                    h.itemView.setPadding(dpToPx(6), 0, dpToPx(6), 0)
                }
            }

            // A null title or cover URL is shown as an empty string, and the time view is hidden
            // on each card that has meta.
            item.getFileMeta()?.also { meta ->
                val binding = h.binding
                (binding.title as TextView).text = meta.title ?: ""
                (binding.cover as ImageView).loadImage(meta.coverUrl ?: "", true, 0f)
                (binding.time as TextView).visibility = View.GONE
            }
        }
    }

    /**
     * All view types inflate the same layout, and it is not attached to the parent because
     * RecyclerView adds it itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return LandPageBindingHolder(
            Callback.inflate(parent.getLayoutInflater(), parent, false)
        )
    }
}
