package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.quadevik.player.R
import com.quadevik.player.app.widget.LpWheelText

/** Binding of activity_search, the net-disk search page. */
class ActivitySearchBinding private constructor(
    @JvmField val root: LinearLayout,
    @JvmField val ivBack: ImageView,
    @JvmField val etSearch: EditText,
    @JvmField val wheelText: LpWheelText,
    @JvmField val ivEtClear: ImageView,
    @JvmField val layoutHot: LinearLayout,
    @JvmField val lvKeywords: ListView,
    @JvmField val layoutContent: NestedScrollView,
    @JvmField val layoutEmpty: TextView,
    @JvmField val tvChannelLabel: TextView,
    @JvmField val rvChannel: RecyclerView,
    @JvmField val tvVideosLabel: TextView,
    @JvmField val rvVideos: RecyclerView,
    @JvmField val tvFolderLabel: TextView,
    @JvmField val rvFolder: RecyclerView,
    @JvmField val tvRecommendLabel: TextView,
    @JvmField val rvRecommend: RecyclerView,
    @JvmField val layoutNoNetwork: LinearLayout,
    @JvmField val tvRetry: TextView,
    @JvmField val pbLoad: ProgressBar,
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivitySearchBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ActivitySearchBinding {
            val root = inflater.inflate(R.layout.activity_search, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): ActivitySearchBinding {
            var id = 0
            fun <T : View> find(viewId: Int): T? {
                id = viewId
                return rootView.findViewById(viewId)
            }
            run missing@{
                return ActivitySearchBinding(
                    rootView as LinearLayout,
                    find(R.id.iv_search_back) ?: return@missing,
                    find(R.id.et_search) ?: return@missing,
                    find(R.id.wheel_text) ?: return@missing,
                    find(R.id.iv_et_clear) ?: return@missing,
                    find(R.id.layout_hot) ?: return@missing,
                    find(R.id.lv_keywords) ?: return@missing,
                    find(R.id.layout_content) ?: return@missing,
                    find(R.id.layout_empty) ?: return@missing,
                    find(R.id.tv_channel_label) ?: return@missing,
                    find(R.id.rv_channel) ?: return@missing,
                    find(R.id.tv_videos_label) ?: return@missing,
                    find(R.id.rv_videos) ?: return@missing,
                    find(R.id.tv_folder_label) ?: return@missing,
                    find(R.id.rv_folder) ?: return@missing,
                    find(R.id.tv_recommend_label) ?: return@missing,
                    find(R.id.rv_recommend) ?: return@missing,
                    find(R.id.layout_search_no_network) ?: return@missing,
                    find(R.id.tv_search_retry) ?: return@missing,
                    find(R.id.pb_search_load) ?: return@missing,
                )
            }
            throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
        }
    }
}
