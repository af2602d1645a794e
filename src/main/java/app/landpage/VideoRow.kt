/*
 * Binds a header row with two tabs and a horizontal card list. Selecting a tab stores its index,
 * marks the matching tab as selected and loads firstList or secondList into the adapter. The lists
 * must be assigned before a tab is selected to show anything.
 */
package app.landpage

import androidx.recyclerview.widget.LinearLayoutManager
import app.deeplink.setDebouncedClickListener
import app.download.ui.MultiEventListener
import video.VideoClickHandler as RowClickCallback
import header.IcdHeadBinding

/**
 * 一整行列表（热门 / 最近使用）。
 */
class VideoRow(val binding: IcdHeadBinding) {

    val adapter by lazy { LandpageCardAdapter() }

    var firstList: Any? = null

    var secondList: Any? = null

    var headerBinder: LpShareReceiveFunction0? = null

    var selectedTab = 0

    var pendingCallback: RowClickCallback? = null

    init {
        // The layout runs horizontally and is not reversed.
        binding.recyclerView.layoutManager = LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerView.adapter = adapter
        binding.layoutHot.setDebouncedClickListener { selectTab(0) }
        // The view-all button calls the pending callback with null and the VIP banner the header
        // binder (the premium entry); each does nothing while its callback is unset.
        binding.tvViewall.setDebouncedClickListener { pendingCallback?.let { it(null) } }
        binding.layoutVipBanner.setDebouncedClickListener { headerBinder?.invoke() }
        binding.layoutRecently.setDebouncedClickListener { selectTab(1) }
        adapter.listener = MultiEventListener(this, 5)
    }

    fun selectTab(index: Int) {
        selectedTab = index
        binding.layoutHot.isSelected = index == 0
        binding.layoutRecently.isSelected = index == 1
        // Tab 0 shows firstList and any other index shows secondList. An unset list is passed as
        // null, and a value that is not a List throws ClassCastException.
        adapter.setItems((if (index == 0) firstList else secondList) as List<*>?, true)
        val lm = binding.recyclerView.layoutManager as LinearLayoutManager
        // Each tab switch resets the scroll position to the first card.
        lm.scrollToPosition(0)
        lm.stackFromEnd = true
    }
}
