/*
 * Binds recommended channels to items showing a round avatar, a title, a subscribed icon and a
 * subtitle. The subtitle text comes from the injected UserIdProvider rather than from the item
 * itself.
 */
package app.channel.ui

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.account.UserIdProvider
import app.browser.ClickListener
import app.deeplink.getLayoutInflater
import app.deeplink.setDebouncedClickListener
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.quadevik.player.R
import entity.ChannelItem

/**
 * sourceNameLoader supplies each item's subtitle through getCachedUserId.
 */
class RecommendChannelAdapter(val sourceNameLoader: UserIdProvider) :
    BaseListAdapter<ChannelItem, RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            RecommendItemBinding.inflate(parent.getLayoutInflater(), parent, false)
        return RecommendViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as RecommendViewHolder
        getItem(position)?.let { body ->
            val binding = holder.binding
            (binding.㣑 as View).setDebouncedClickListener(ClickListener(this, position, body, 5))
            // The icon is shown only when subscribed is exactly 1. Any other value hides it.
            binding.ivSub.visibility = if (body.subscribed == 1) View.VISIBLE else View.GONE
            Glide.with(binding.thumbnail.context)
                .load(body.avatar)
                .apply(
                    RequestOptions()
                        .placeholder(R.drawable.channel_fans_default_img)
                        .transform(CircleCrop())
                )
                .into(binding.thumbnail)

            binding.title.text = body.title

            // An item counts as a creator only when verified is exactly 1, and that flag goes to
            // the provider with the id and source.
            val isCreator = body.verified == 1
            val sourceId = body.source
            // A null id or source is passed as an empty string, so the lookup always gets non-null
            // keys.
            binding.subtitle.text = sourceNameLoader.getCachedUserId(body.id.orEmpty(), sourceId.orEmpty(), isCreator)

        }
    }
}
