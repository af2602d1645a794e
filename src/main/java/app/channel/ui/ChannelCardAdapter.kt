/*
 * Binds channel items to cards for a row, each with a round avatar, a title and a subscribed tag.
 * Every bind attaches a click listener on the card and a separate one on the subscribe icon. It
 * also resizes the card depending on whether it is the last one.
 */
package app.channel.ui

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.browser.ClickListener
import app.deeplink.dpToPx
import com.quadevik.player.R
import entity.ChannelItem
import app.deeplink.getLayoutInflater
import app.deeplink.setDebouncedClickListener
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions

class ChannelCardAdapter :
    BaseListAdapter<ChannelItem, RecyclerView.ViewHolder>() {

    var clickHandler: ChannelActionHandler? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ChannelCardItemBinding.inflate(parent.getLayoutInflater(), parent, false)
        return SubTagViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates SubTagViewHolder.
        val holder = holder as SubTagViewHolder
        // A null item leaves the holder as it was, with no listeners or size changes.
        getItem(position)?.let { body ->
            holder.setSubTagVisible(body.subscribed == 1)
            val binding = holder.binding
            Glide.with(binding.root.context)
                .load(body.avatar)
                .apply(
                    RequestOptions()
                        .error(R.drawable.channel_fans_default_img)
                        .placeholder(R.drawable.channel_fans_default_img)
                        .transform(CircleCrop())
                )
                .circleCrop()
                .into(binding.thumbnail)
            binding.title.text = body.title

            // Listeners are rebuilt on every bind so a recycled view carries the current position
            // and item.
            binding.root.setDebouncedClickListener(ClickListener(this, position, body, 3))
            binding.ivSub.setDebouncedClickListener(ItemClickListener(this, position, body, holder))
            val layoutParams = binding.root.layoutParams
            // The last card is 96dp wide with 20dp right padding, which leaves the same 76dp for
            // content as the other cards. Padding changes only together with width, so a recycled
            // view moving in or out of the last slot always gets both reset.
            val cardWidth = 76.dpToPx
            val space = 96.dpToPx
            if (position == itemCount - 1) {
                if (layoutParams.width != space) {
                    layoutParams.width = space
                    binding.root.setPadding(0, 0, 20.dpToPx, 0)
                }
            } else if (layoutParams.width != cardWidth) {
                layoutParams.width = cardWidth
                binding.root.setPadding(0, 0, 0, 0)
            }
        }
    }
}
