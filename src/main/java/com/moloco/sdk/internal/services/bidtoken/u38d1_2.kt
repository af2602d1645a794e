package com.moloco.sdk.internal.services.bidtoken

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.view.ViewGroup
import com.quadevik.player.R

/**
 * View holder of an eight-view list row (swipe rows of history and bookmarks, download rows,
 * the browser's navigation bar, land-page file rows): the root and seven views in the order the
 * row's builder passes them; each user casts a view to the type its layout gives it.
 */
class u38d1_2(
    @JvmField val 㣑: View,
    @JvmField val 㰄: View,
    @JvmField val 㙶: View,
    @JvmField val 㟐: View,
    @JvmField val ழ: View,
    @JvmField val ῴ: View,
    @JvmField val ࡏ: View,
    @JvmField val 䇫: View,
) {
    // The download row (DownloadAdapter) reads its root and its three images by name: the
    // left and right buttons and the cover.
    val root: View get() = 㣑
    val ivBtnLeft: ImageView get() = 㰄 as ImageView
    val ivBtnRight: ImageView get() = 㙶 as ImageView
    val ivIcon: ImageView get() = 㟐 as ImageView

    companion object {
        /**
         * Inflates the land-page file row (not attached to [parent]): root, report button, action
         * icon, thumbnail mask, play icon, thumbnail, size and date line, name.
         */
        @JvmStatic
        fun 㛞(inflater: LayoutInflater, parent: ViewGroup?): u38d1_2 {
            val root = inflater.inflate(R.layout.item_land_page_record, parent, false)
            return u38d1_2(
                root,
                root.findViewById(R.id.fl_record_report),
                root.findViewById(R.id.iv_record_action),
                root.findViewById(R.id.v_record_mask),
                root.findViewById(R.id.iv_record_play),
                root.findViewById(R.id.iv_record_thumb),
                root.findViewById(R.id.tv_record_info),
                root.findViewById(R.id.tv_record_name),
            )
        }
    }
}
