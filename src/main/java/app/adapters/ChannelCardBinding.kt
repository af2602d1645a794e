package app.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.quadevik.player.R

/**
 * Binding of layout item_channel_card: a file or video row with its cover, title, a line of meta
 * text and a "more" button. The video lists read the cover as ivContent and the title as tvName.
 */
class ChannelCardBinding private constructor(
    @JvmField val root: ConstraintLayout,
    @JvmField val ivCover: ImageView,
    @JvmField val ivMore: ImageView,
    @JvmField val tvSpeedMeta: TextView,
    @JvmField val tvTitle: TextView,
) {
    val ivContent: ImageView get() = ivCover
    val tvName: TextView get() = tvTitle

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ChannelCardBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ChannelCardBinding {
            val root = inflater.inflate(R.layout.item_channel_card, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): ChannelCardBinding {
            var id = R.id.iv_card_cover
            run missing@{
                val ivCover = rootView.findViewById<ImageView>(id) ?: return@missing
                id = R.id.iv_card_more
                val ivMore = rootView.findViewById<ImageView>(id) ?: return@missing
                id = R.id.tv_card_meta
                val tvMeta = rootView.findViewById<TextView>(id) ?: return@missing
                id = R.id.tv_card_title
                val tvTitle = rootView.findViewById<TextView>(id) ?: return@missing
                return ChannelCardBinding(rootView as ConstraintLayout, ivCover, ivMore, tvMeta, tvTitle)
            }
            throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
        }
    }
}
