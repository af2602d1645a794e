/*
 * Shows a row of channel cards, each with a circular thumbnail, a title, a subscribed badge and a
 * followers caption. Each card's width and padding depend on whether it is first, last or in the
 * middle. onCreateViewHolder inflates card_item and checks its four child views, failing on the
 * first missing ID. onBindViewHolder reads each ItemWrapper from getItem and fills the holder.
 * Taps go through a debounced ClickListener that receives the adapter, the position and the item.
 */
package app.feed.cards

import adapters.BaseListAdapter
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.account.UserIdProvider
import app.browser.ClickListener
import app.deeplink.dpToPx
import app.deeplink.getLayoutInflater
import app.deeplink.setDebouncedClickListener
import bindings.ViewLookup
import com.quadevik.player.R
import androidx.recyclerview.widget.RecyclerView

class VideoCardAdapter : BaseListAdapter() {

    /**
     * Queried once per bind with the channel ID, handle and shorts flag, and its result fills the
     * followers caption.
     */
    val durationFormatter = UserIdProvider()

    /**
     * Fixed to true, so the caption is written on every bind.
     */
    val showCaption = true
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflated against parent with attachToRoot false so the root gets RecyclerView layout
        // params, which onBindViewHolder later resizes.
        val inflate: View = parent.getLayoutInflater().inflate(R.layout.card_item, parent, false)
        // Lookups are nested in the order thumbnail, iv_sub, info, title, and the first missing
        // one is the ID reported in the exception.
        val thumbnail = ViewLookup.findChildViewById(R.id.thumbnail, inflate) as ImageView?
        if (thumbnail != null) {
            val ivSub = ViewLookup.findChildViewById(R.id.iv_sub, inflate) as ImageView?
            if (ivSub != null) {
                val info = ViewLookup.findChildViewById(R.id.info, inflate) as TextView?
                if (info != null) {
                    val title = ViewLookup.findChildViewById(R.id.title, inflate) as TextView?
                    if (title != null) {
                        // The root cast requires card_item's top view to be a FrameLayout.
                        return FrameViewHolder(com.google.firebase.messaging.u1f40_2(inflate as FrameLayout, thumbnail, ivSub, info, title))
                    }
                    throw NullPointerException("Missing required view with ID: ".plus(inflate.getResources().getResourceName(R.id.title)))
                }
                throw NullPointerException("Missing required view with ID: ".plus(inflate.getResources().getResourceName(R.id.info)))
            }
            throw NullPointerException("Missing required view with ID: ".plus(inflate.getResources().getResourceName(R.id.iv_sub)))
        }
        throw NullPointerException("Missing required view with ID: ".plus(inflate.getResources().getResourceName(R.id.thumbnail)))
    }


    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // onCreateViewHolder only ever returns a FrameViewHolder or throws, so this cast holds for
        // any view type.
        val holder = holder as FrameViewHolder
        // A null item returns early and leaves whatever the recycled holder last showed. A
        // non-null item of another type throws ClassCastException.
        val item = getItem(position) as ItemWrapper? ?: return
        val binding = holder.binding
        // Loads imageUrl into binding.ழ with a placeholder and CircleCrop, so every thumbnail is
        // drawn as a circle.
        val request =
            (com.bumptech.glide.GlideApp.with((binding.ழ as ImageView).getContext()) as imageloader.ImageRequestBuilder)
                .load(item.data.imageUrl)
        val requestOptions = imaging.ImageRequestOptions()
            .placeholder(2131755027) as imaging.ImageRequestOptions
        val transform = requestOptions.transform(com.bumptech.glide.load.resource.bitmap.CircleCrop())
        request.apply(transform).into(binding.ழ as ImageView)

        val title = item.data.title
        (binding.㟐 as TextView).text = title
        (binding.㰄 as ImageView).visibility = if (item.data.subscribed != 0)
            View.VISIBLE else View.GONE

        // Type 1 sets the isShorts flag passed to getCachedUserId, and a null channelId is sent as
        // an empty string.
        val isShorts = item.data.type == 1
        val userId = durationFormatter.getCachedUserId(item.data.channelId ?: "", item.data.ownerHandle, isShorts)

        val cardRoot = binding.㣑 as FrameLayout
        if (showCaption) {
            (binding.㙶 as TextView).text = cardRoot.resources.getString(R.string.followers, userId)
        }

        // Layout params are written back only when the width differs, which avoids requesting a
        // new layout on every bind.
        val layoutParams = cardRoot.layoutParams

        // 设置宽度和padding
        when (position) {
            // Position 0 is matched first, so with a single item (itemCount - 1 also 0) that card
            // gets the first-card layout.
            0 -> {
                // Edge cards are 98 dp wide against 84 dp in the middle, and the extra 14 dp
                // covers the 20 dp outer padding in place of 6.
                val w = dpToPx(98)
                if (layoutParams.width != w) {
                    layoutParams.width = w
                    cardRoot.layoutParams = layoutParams
                }
                cardRoot.setPadding(
                    dpToPx(20),
                    0,
                    dpToPx(6),
                    0
                )
            }
            // Mirrors the first card, with the 20 dp padding moved to the right edge.
            itemCount - 1 -> {
                val w = dpToPx(98)
                if (layoutParams.width != w) {
                    layoutParams.width = w
                    cardRoot.layoutParams = layoutParams
                }
                cardRoot.setPadding(
                    dpToPx(6),
                    0,
                    dpToPx(20),
                    0
                )
            }
            else -> {
                val w = dpToPx(84)
                if (layoutParams.width != w) {
                    layoutParams.width = w
                    cardRoot.layoutParams = layoutParams
                }
                // Middle cards get 6 dp on each side, so the contents of neighbouring cards sit 12
                // dp apart.
                cardRoot.setPadding(dpToPx(6), 0, dpToPx(6), 0)
            }
        }

        // The listener is replaced on every bind so a recycled holder's click reports the item it
        // now shows, not an earlier one.
        cardRoot.setDebouncedClickListener(ClickListener(this, position, item, 1))
    }


}
