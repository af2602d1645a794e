/*
 * Shows the downloading (ingTab) and downloaded (edTab) lists, one at a time, in a single frame.
 * setupViews registers the download observer, zeroes both tab titles and selects tab 0. Each
 * resume starts a DownloadRecordTask to load records. The first resume hands its result to a
 * SwitchLambda on the host. Later resumes go through loadDownloads, which posts
 * ShowDownloadListsTask to the host's handler. showDownloadLists fills both adapters and sets the
 * empty view for one tab. Shared state is currentTab and firstResume, and onDestroy unregisters
 * the observer that setupViews registered.
 */
package app.download.ui

import android.view.LayoutInflater
import android.view.View
import androidx.compose.ui.platform.BasePresenter
import mvp.DataSource
import base.HostListener
import app.ui.PlayerHost
import callbacks.VideoItemClickListener
import com.applovin.impl.ShowDownloadListsTask
import com.facebook.appevents.u30ac_2
import app.ui.player.DownloadItemViews
import databinding.DownloadTabViews
import app.ui.player.GridViews
import app.dispatch.TaggedDispatcher
import app.download.AppSession
import app.download.SwitchLambda
import lazyinit.LazyFactory
import app.download2.DownloadRecordTask
import observer.TaskObserver
import app.deeplink.setDebouncedClickListener

class DownloadFragment : PlayerHost<NetDiskView, DownloadFragment, ChannelListHolder>(), HostListener {
    val viewBinding: DownloadItemViews by LazyFactory.create(AdConfig2(this, 0))
    /**
     * The downloading tab; its DownloadAdapter's hasActiveItems drives edit mode in
     * showDownloadLists.
     */
    val ingTab: DownloadTabView by LazyFactory.create(AdConfig2(this, 1))
    val edTab: VideoListView by LazyFactory.create(AdConfig2(this, 2))
    /**
     * Registered in setupViews and unregistered in onDestroy, so the two calls must stay paired.
     */
    private val downloadObserver = TaskObserver(this, 3)
    /**
     * Starts at -1 so that the first selectTab(0) is not skipped by its early return.
     */
    private var currentTab = -1
    /**
     * The first resume starts its load with a different callback from later resumes.
     */
    private var firstResume = true
    override fun createModel(): NetDiskView = NetDiskView()
    override fun createPresenter(): ChannelListHolder = ChannelListHolder()
    override fun provideView(): DownloadFragment = this

    override fun setupListeners() {
        viewBinding.ivSetting.setDebouncedClickListener(PageClickAction(this, 0))
        viewBinding.tvDownloadingLabel.setDebouncedClickListener { selectTab(0) }
        viewBinding.tvDownloadedLabel.setDebouncedClickListener { selectTab(1) }
        ingTab.selectionListener = TaggedDispatcher(this, 28)
        edTab.itemClickListener = VideoItemClickListener(this, 29)
    }

    override fun setupViews() {
        AppSession.registerListener(downloadObserver)
        // The titles read zero until updateTabTitle is called again with real counts.
        updateTabTitle(0, 0)
        updateTabTitle(1, 0)
        selectTab(0)
        u30ac_2.ᔇ("downloadpage_expose_and")
    }

    override fun onResume() {
        super.onResume()
        if (firstResume) {
            firstResume = false
            val host = composeView
            val dataSource = host?.model as NetDiskView?
            if (host != null && dataSource != null) {
                val loadCallback = SwitchLambda(host, 11)
                // Detaches the payload of any earlier load before dataSource.loadTask is replaced
                // with the new task.
                dataSource.loadTask?.payload = null
                val task = DownloadRecordTask()
                task.payload = SwitchLambda(loadCallback, 10)
                task.start()
                dataSource.loadTask = task
            }
        } else {
            loadDownloads()
        }
        ingTab.onResume()
        edTab.onResume()
    }

    fun loadDownloads() {
        // Collapses currentTab to 0 or 1; the initial -1 becomes 1.
        val setupCallback = if (currentTab == 0) 0 else 1
        val host = composeView ?: return
        val dataSource = host.model as NetDiskView? ?: return
        // Posting to host.handler runs the list update on that handler's thread rather than the
        // one delivering the lists.
        val loadCallback: (List<Any>, List<Any>) -> Unit = { ingData, edData ->
            host.handler.post(ShowDownloadListsTask(host, ingData, edData, setupCallback, 3))
        }
        dataSource.loadTask?.payload = null
        val task = DownloadRecordTask()
        task.payload = SwitchLambda(loadCallback, 10)
        task.start()
        dataSource.loadTask = task
    }

    /** Fills both tabs and shows the empty view for the given tab when its list is empty. */
    fun showDownloadLists(ingData: List<Any>, tabIndex: Int, edData: List<Any>) {
        edTab.adapter.setItems(edData, true)
        val count = edData.size
        // selectedIndex holds the last reported finished count, so the event is logged only when
        // the count changes; going from 3 to 4 logs "4".
        if (edTab.selectedIndex != count) {
            edTab.selectedIndex = count
            u30ac_2.Å("download_suc_number_and", count.toString())
        }
        ingTab.adapter.setItems(ingData, true)
        // Edit mode is on while any downloading row is in state 0 or 2.
        ingTab.setEditMode(ingTab.adapter.hasActiveItems)
        // Only the tab named by tabIndex sets the empty view. Visibility 0 is VISIBLE, 8 is GONE
        // and 4 is INVISIBLE.
        if (tabIndex == 1) {
            viewBinding.layoutNoEmpty.visibility = if (edData.isEmpty()) 0 else 8
            edTab.binding.value.root.visibility = if (edData.isNotEmpty()) 0 else 4
        } else {
            viewBinding.layoutNoEmpty.visibility = if (ingData.isEmpty()) 0 else 8
            (ingTab.binding as DownloadTabViews).root.visibility = if (ingData.isNotEmpty()) 0 else 4
        }
    }

    override fun onPause() {
        super.onPause()
        ingTab.onPause()
        edTab.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        AppSession.unregisterListener(downloadObserver)
    }

    /**
     * Any index other than 0 is treated as the downloaded tab.
     */
    fun selectTab(callTracker: Int) {
        if (currentTab == callTracker) return
        viewBinding.tvDownloadingLabel.isSelected = callTracker == 0
        viewBinding.tvDownloadedLabel.isSelected = callTracker == 1
        currentTab = callTracker
        val current = if (callTracker == 0) ingTab else edTab
        val previous = if (callTracker == 0) edTab else ingTab
        // The frame holds exactly one tab view at a time, added to match the parent in both
        // dimensions.
        viewBinding.frame.removeAllViews()
        viewBinding.frame.addView(current.view, -1, -1)
        // The empty view and the list follow the shown tab's rows, as showDownloadLists sets them.
        val empty = (if (callTracker == 0) ingTab.adapter else edTab.adapter).itemCount == 0
        viewBinding.layoutNoEmpty.visibility = if (empty) 0 else 8
        current.view.visibility = if (empty) 4 else 0
    }

    override fun createView(inflater: LayoutInflater): View = viewBinding.root

    fun updateTabTitle(tabIndex: Int, count: Int) {
        if (tabIndex == 0) {
            // Produces a label such as "Downloading(3)", with the count appended in parentheses.
            viewBinding.tvDownloadingLabel.text = "${getString(2131952149)}($count)"
        } else {
            viewBinding.tvDownloadedLabel.text = "${getString(2131952148)}($count)"
        }
    }
}
