package app.ui.player

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quadevik.player.R
import com.quadevik.player.app.widget.LexendTextView

/**
 * Binding of layout activity_user_channel, the channel list: the followed channels (tvChannelLabel,
 * rvTop, the load-more row) and the recommended ones (tvRecommendLabel, tvSource, rvContent).
 */
class UserChannelBinding(
    @JvmField val root: FrameLayout,
    @JvmField val ivBack: ImageView,
    @JvmField val layoutLoadMore: FrameLayout,
    @JvmField val rvContent: RecyclerView,
    @JvmField val rvTop: RecyclerView,
    @JvmField val tvChannelLabel: LexendTextView,
    @JvmField val tvRecommendLabel: LexendTextView,
    @JvmField val tvSource: TextView,
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): UserChannelBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): UserChannelBinding {
            val root = inflater.inflate(R.layout.activity_user_channel, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): UserChannelBinding {
            var id = R.id.iv_back
            run missing@{
                val ivBack = rootView.findViewById<ImageView>(id) ?: return@missing
                id = R.id.layout_load_more
                val layoutLoadMore = rootView.findViewById<FrameLayout>(id) ?: return@missing
                id = R.id.rv_content
                val rvContent = rootView.findViewById<RecyclerView>(id) ?: return@missing
                id = R.id.rv_top
                val rvTop = rootView.findViewById<RecyclerView>(id) ?: return@missing
                id = R.id.tv_channel_label
                val tvChannelLabel = rootView.findViewById<LexendTextView>(id) ?: return@missing
                id = R.id.tv_recommend_label
                val tvRecommendLabel = rootView.findViewById<LexendTextView>(id) ?: return@missing
                id = R.id.tv_source
                val tvSource = rootView.findViewById<TextView>(id) ?: return@missing
                return UserChannelBinding(
                    rootView as FrameLayout, ivBack, layoutLoadMore, rvContent, rvTop,
                    tvChannelLabel, tvRecommendLabel, tvSource
                )
            }
            throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
        }
    }
}
