package app.download3

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.ads.ConfigProvider
import app.deeplink.setDebouncedClickListener
import app.ui.player.BannerPagerViews
import app.ui.player.FrameLayoutBinding
import app.video.VideoGroup
import com.quadevik.player.R
import com.quadevik.player.app.widget.CustomPointIndicator
import lazyinit.LazyFactory
import lazyinit.LazyValue2

/**
 * The browser's dialogs. VideoDialog(activity): the guide to the downloader, a pager whose next
 * button (androidx.activity.u36de_2 kind 24) walks its pages. VideoDialog(activity, groups): the
 * videos found on the page, one DownloadPanel per page group in [extra] (BrowserStateUpdater
 * re-binds their rows while the dialog shows). [binding] and [data] are lazy holders of the views
 * and of the guide's pages.
 */
class VideoDialog : Dialog {
    @JvmField var binding: Any? = null
    @JvmField var data: Any? = null
    @JvmField var extra: Any? = null
    @JvmField var activityRef: Any? = null

    private val groups: List<VideoGroup>?

    constructor(activity: Activity) : super(activity) {
        activityRef = activity
        groups = null
        binding = LazyFactory.create { inflateGuide(LayoutInflater.from(context)) }
        data = LazyFactory.create(ConfigProvider(6))
    }

    constructor(activity: Activity, groups: List<*>) : super(activity) {
        activityRef = activity
        this.groups = groups.filterIsInstance<VideoGroup>()
        binding = LazyFactory.create(FrameBindingInvoker(this, 0))
        extra = ArrayList<DownloadPanel>()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val found = groups
        if (found == null) {
            val views = (binding as LazyValue2<*>).value as BannerPagerViews
            setContentView(views.root)
            val adapter = (data as LazyValue2<*>).value as RecyclerView.Adapter<*>
            views.pager.adapter = adapter
            views.pointIndicator.count = adapter.itemCount
            views.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    views.pointIndicator.selected = position
                }
            })
            // Next page; on the last page the guide closes.
            views.icon.setDebouncedClickListener {
                if (views.pager.currentItem >= adapter.itemCount - 1) dismiss()
                else androidx.activity.u36de_2(this, 24).invoke()
            }
        } else {
            val views = (binding as LazyValue2<*>).value as FrameLayoutBinding
            setContentView(views.root)
            views.ivClose.setDebouncedClickListener { FrameBindingInvoker(this, 1).invoke() }
            val list = LinearLayout(context)
            list.orientation = LinearLayout.VERTICAL
            @Suppress("UNCHECKED_CAST")
            val panels = extra as ArrayList<DownloadPanel>
            for (group in found) {
                val panel = DownloadPanel(context, group)
                panels.add(panel)
                list.addView(panel, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
            views.layoutContent.addView(list, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    private fun inflateGuide(inflater: LayoutInflater): BannerPagerViews {
        val root = inflater.inflate(R.layout.dialog_browser_guide, null, false)
        var id = R.id.tv_guide_title
        run missing@{
            val title = root.findViewById<TextView>(id) ?: return@missing
            id = R.id.iv_guide_next
            val next = root.findViewById<ImageView>(id) ?: return@missing
            id = R.id.pi_guide
            val indicator = root.findViewById<CustomPointIndicator>(id) ?: return@missing
            id = R.id.vp_guide
            val pager = root.findViewById<ViewPager2>(id) ?: return@missing
            return BannerPagerViews(root as FrameLayout, title, next, indicator, pager)
        }
        throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
    }
}
