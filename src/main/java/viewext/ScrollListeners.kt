package viewext

import androidx.recyclerview.widget.RecyclerView
import app.deeplink.LoadMoreScrollListener

/** Calls [onScrollEnd] whenever [recyclerView] comes to rest with its last row fully in view. */
fun setScrollListener(recyclerView: RecyclerView, onScrollEnd: () -> Any?) {
    recyclerView.addOnScrollListener(LoadMoreScrollListener(recyclerView) { onScrollEnd() })
}
