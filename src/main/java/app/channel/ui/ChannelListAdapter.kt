/*
 * Binds channel items to list rows showing a round avatar, a title and the subscription state.
 * Each bind builds fresh listeners for the row and for the banner, so recycled rows act on their
 * current item and position.
 */
package app.channel.ui

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.browser.ClickListener
import app.deeplink.getLayoutInflater
import app.deeplink.setDebouncedClickListener
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import app.ui.player.PosterViews
import com.quadevik.player.R
import entity.ChannelItem

class ChannelListAdapter :
    BaseListAdapter<ChannelItem, RecyclerView.ViewHolder>() {

    var clickHandler: ChannelActionHandler? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = PosterViews.inflate(parent.getLayoutInflater(), parent, false)
        return ChannelListCallback(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates ChannelListCallback.
        val holder = holder as ChannelListCallback
        getItem(position)?.let { body ->
            val binding = holder.binding
            // Unlike the card adapter, no error image is set, so a failed load falls back only to
            // the placeholder.
            Glide.with(binding.thumbnail.context)
                .load(body.avatar)
                .apply(
                    RequestOptions()
                        .placeholder(R.drawable.channel_fans_default_img)
                        .transform(CircleCrop())
                )
                .into(binding.thumbnail)
            binding.titleText.text = body.title

            binding.root.setDebouncedClickListener(ClickListener(this, position, body, 4))
            // The subtitle is hidden on every bind, so this adapter never shows it.
            binding.subtitleText.visibility = View.GONE
            // The banner listener takes the holder before the position and adds code 1, an
            // argument order unlike the card adapter's.
            binding.banner.setDebouncedClickListener(ItemClickListener(this, holder, body, position, 1))
            // The selected state is set on every bind so a recycled row never keeps the previous
            // item's subscription state.
            holder.setSubSelected(body.subscribed == 1)
        }
    }
}
