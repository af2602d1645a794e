/*
 * Builds the downloading tab's view lazily. The first getView, guarded by initialized, attaches
 * the layout manager, the shared adapter, the button listeners and the row click listener exactly
 * once; later calls only return the root. setEditMode switches the suspend button's selection and
 * the title text together.
 */
package app.download.ui

import android.app.Activity
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import databinding.DownloadTabViews
import app.dispatch.TaggedDispatcher
import lazyinit.LazyFactory
import app.deeplink.setDebouncedClickListener

class DownloadTabView(val act: Activity) : LazyValue2 {
    val binding: DownloadTabViews by LazyFactory.create(UtcTiming(this, 0))
    val adapter: DownloadAdapter by lazy { DownloadAdapter() }
    var selectionListener: TaggedDispatcher? = null
    private var initialized = false

    override fun getView(): FrameLayout {
        if (!initialized) {
            initialized = true
            val b = binding
            b.recyclerView.layoutManager = LinearLayoutManager(act)
            b.recyclerView.adapter = adapter
            b.ivAllDelete.setDebouncedClickListener(TabButtonClick(this, 0))
            b.layoutSuspend.setDebouncedClickListener(TabButtonClick(this, 1))
            adapter.onItemClickListener = MultiEventListener(this, 0)
        }
        return binding.root
    }

    fun setEditMode(editing: Boolean) {
        // The suspend button is selected exactly when edit mode is off.
        binding.layoutSuspend.isSelected = !editing
        binding.title.setText(if (editing) 2131952272 else 2131952133)
    }
}
