/*
 * Handles the result of a page request on LpShareReceive2Activity, chosen by kind: kind 0 ends
 * loading and shows the first page or a not-exist layout, and any other kind appends a further
 * page to the list adapter.
 */
package app.landpage

import android.view.View
import cloud.model.FileLinkInfo
import com.quadevik.player.app.act.sr.LpShareReceive2Activity
import app.ui.player.ContentBinding

// Page results: kind 0 shows the first page, any other kind appends a further page
class ListUpdateFunction1(private val request: PageRequest, private val kind: Int) : (Any?) -> Unit {
    /**
     * A value that is neither a FileLinkInfo nor null makes this cast throw a ClassCastException.
     */
    override fun invoke(value: Any?): Unit = (value as FileLinkInfo?).let { data -> when (kind) {
        0 -> with(request) {
            // Loading is finished before the result is checked, so it stops for null, empty and
            // non-empty results alike.
            val current = request.view() as ShareReceiveView?
            if (current != null) {
                (current as LpShareReceive2Activity).getPresenter().finishLoading()
            }
            // A null result and an empty file list get the same handling: the list is hidden and
            // the not-exist layout is shown.
            if (data == null) {
                val view = request.view() as ShareReceiveView?
                if (view != null) {
                    val binding = (view as LpShareReceive2Activity).bindingLazy.getValue() as ContentBinding
                    binding.rvContent.visibility = View.GONE
                    binding.layoutNotExist.visibility = View.VISIBLE
                }
            } else if (data.files.isEmpty()) {
                val view = request.view() as ShareReceiveView?
                if (view != null) {
                    val binding = (view as LpShareReceive2Activity).bindingLazy.getValue() as ContentBinding
                    binding.rvContent.visibility = View.GONE
                    binding.layoutNotExist.visibility = View.VISIBLE
                }
            } else {
                val view = request.view() as ShareReceiveView?
                if (view != null) {
                    (view as LpShareReceive2Activity).listAdapter.submitList(data.files, true)
                }
            }
            Unit
        }
        else -> with(data) {
            // A null page skips every UI change but still resets the page below.
            if (data != null) {
                val view = request.view() as ShareReceiveView?
                if (view != null) {
                    val files = data.files
                    with(view as LpShareReceive2Activity) {
                        // An empty page ends paging: automatic refresh is turned off and the
                        // footer stops loading.
                        if (files.isEmpty()) {
                            autoRefresh = false
                            listAdapter.setFooterLoading(false)
                        } else {
                            // Counting before and after the append gives the inserted range; for
                            // example, 20 items plus 10 files notifies 10 items from position 20.
                            val oldCount = listAdapter.itemCount
                            listAdapter.appendItems(files, false)
                            val newCount = listAdapter.itemCount
                            listAdapter.notifyItemRangeInserted(oldCount, newCount - oldCount)
                        }
                    }
                }
            }
            // Only this branch resets page to -1; kind 0 leaves it as it was.
            request.page = -1
            Unit
        }
    } }
}
