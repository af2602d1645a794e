package app.landpage

import androidx.recyclerview.widget.LinearLayoutManager
import app.deeplink.setDebouncedClickListener
import app.download.ui.MultiEventListener
import callbacks.RowClickCallback
import databinding.IcdHeadBinding

/**
 * 一整行列表（热门 / 最近使用）。
 */
class VideoRow(private val binding: IcdHeadBinding) {

    private val adapter by lazy { LandpageCardAdapter() }

    var firstList: Any? = null

    var secondList: Any? = null

    var headerBinder: LpShareReceiveFunction0? = null

    private var selectedTab = 0

    private var pendingCallback: RowClickCallback? = null

    init {
        binding.recyclerView.layoutManager = LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerView.adapter = adapter
        binding.layoutHot.setDebouncedClickListener { selectTab(0) }
        // Both the view-all button and the VIP banner call the same pending callback with null,
        // and they do nothing while it is unset.
        binding.tvViewall.setDebouncedClickListener { pendingCallback?.let { it(null) } }
        binding.layoutVipBanner.setDebouncedClickListener { pendingCallback?.let { it(null) } }
        binding.layoutRecently.setDebouncedClickListener { selectTab(1) }
        // The adapter reports events back to this row through the listener.
        adapter.listener = MultiEventListener(this, 5)
    }

    fun selectTab(index: Int) {
        selectedTab = index
        binding.layoutHot.isSelected = index == 0
        binding.layoutRecently.isSelected = index == 1
        // The hot tab (0) shows firstList and any other index shows secondList, and the list is
        // cast to List<*>.
        adapter.setItems((if (index == 0) firstList else secondList) as List<*>?, true)
        val lm = binding.recyclerView.layoutManager as LinearLayoutManager
        lm.scrollToPosition(0)
        // The row scrolls back to the start whenever the tab changes.
        lm.stackFromEnd = true
    }
}
