package app.channel.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.google.firebase.messaging.u1f40_2
import com.quadevik.player.R

/**
 * The channel cells are held in the generic four-view holder u1f40_2: ழ the avatar (thumbnail),
 * 㰄 the follow button or followed badge (ivSub), 㟐 the name (title) and 㙶 the subtitle, or on a
 * card the followed badge.
 */
internal val u1f40_2.thumbnail: ImageView get() = ழ as ImageView
internal val u1f40_2.ivSub: ImageView get() = 㰄 as ImageView
internal val u1f40_2.title: TextView get() = 㟐 as TextView
internal val u1f40_2.subtitle: TextView get() = 㙶 as TextView

/** Binding of layout item_channel_sub_card: a channel card with a follow button (SubTagViewHolder). */
internal object ChannelCardItemBinding {
    fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): u1f40_2 {
        val root = inflater.inflate(R.layout.item_channel_sub_card, parent, false)
        if (attachToParent) parent?.addView(root)
        return u1f40_2(
            root as FrameLayout,
            root.findViewById(R.id.iv_channel_avatar),
            root.findViewById(R.id.iv_channel_sub),
            root.findViewById(R.id.iv_channel_badge),
            root.findViewById(R.id.tv_channel_name)
        )
    }
}

/** Binding of layout item_channel_recommend: a channel cell with its followed badge (RecommendViewHolder). */
internal object RecommendItemBinding {
    fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): u1f40_2 {
        val root = inflater.inflate(R.layout.item_channel_recommend, parent, false)
        if (attachToParent) parent?.addView(root)
        return u1f40_2(
            root as LinearLayout,
            root.findViewById(R.id.iv_channel_avatar),
            root.findViewById(R.id.iv_channel_sub),
            root.findViewById(R.id.tv_channel_subtitle),
            root.findViewById(R.id.tv_channel_name)
        )
    }
}
