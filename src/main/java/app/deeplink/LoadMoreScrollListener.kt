/*
 * Calls onLoadMore when a list laid out by a LinearLayoutManager comes to rest with its last
 * adapter item fully shown. onScrolled records a position count, and onScrollStateChanged compares
 * it with the adapter size once scrolling goes idle.
 */
package app.deeplink

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class LoadMoreScrollListener(
    val recyclerView: RecyclerView,
    val onLoadMore: () -> Unit
) : RecyclerView.OnScrollListener() {

    /**
     * Starts at -1 so it cannot match a positive item count before the first scroll.
     */
    var lastItemCount = -1

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val layoutManager = this.recyclerView.layoutManager
        if (layoutManager is LinearLayoutManager) {
            // Example: first visible 3 and last completely visible 9 give lastItemCount 10; with
            // 10 items, coming to rest triggers a load.
            val scrollOffset = layoutManager.findFirstVisibleItemPosition()
            val completelyVisibleItems = layoutManager.findLastCompletelyVisibleItemPosition()
            // one past the last completely visible position
            lastItemCount = scrollOffset + completelyVisibleItems - scrollOffset + 1
        }
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        val totalItemCount = this.recyclerView.adapter?.itemCount ?: 0
        // An empty or missing adapter gives 0 and never triggers.
        if (totalItemCount > 0 && newState == RecyclerView.SCROLL_STATE_IDLE && lastItemCount == totalItemCount) {
            onLoadMore()
        }
    }
}
