package searchpage

import com.quadevik.player.app.act.search.LpCmmSearchActivity
import tasks.TaskBag

/**
 * "More" of a result list of the search page: kind 1 the channels (every channel found is shown),
 * 2 the folders and 7 the videos (a first tap lists that query's first PAGE_SIZE results in place
 * of the rows shown, a later one its next page after them).
 */
class SearchCallback(@JvmField val activity: LpCmmSearchActivity, @JvmField val kind: Int) : () -> Unit {
    override fun invoke() {
        val presenter = activity.presenter as SearchPresenter? ?: return
        when (kind) {
            1 -> activity.channelAdapter.apply {
                showAll = false
                setData(presenter.task?.result?.channels, true)
            }
            2 -> more(presenter, "DIRECTORY", activity.fileAdapter, 0)
            else -> more(presenter, "FILE", activity.directoryAdapter, 1)
        }
    }

    /**
     * Asks [list]'s query for a page: while the list holds only the search's first results
     * (showAll), the first PAGE_SIZE, which updateResults ([type]) puts in their place; else the
     * page from the rows shown on (the index is an offset), added after them. More goes when a
     * page brings fewer than PAGE_SIZE. A tap while a page is on its way asks nothing; the request
     * goes into the search's bag, so a new search cancels it.
     */
    private fun more(presenter: SearchPresenter, query: String, list: SearchListAdapter, type: Int) {
        if (list.isLoadingMore) return
        list.isLoadingMore = true
        val first = list.showAll
        val index = if (first) null else "${list.items?.size}"
        val request = presenter.searchByType(presenter.keyword, query, PAGE_SIZE, index) {
            list.isLoadingMore = false
            list.showAll = false
            if (first) {
                activity.updateResults(type, it ?: emptyList())
            } else {
                list.hasMore = (it?.size ?: 0) >= PAGE_SIZE
                list.appendItems(it.orEmpty(), false)
                list.notifyDataSetChanged()
            }
        }
        (presenter.task?.disposables as TaskBag?)?.add(request)
    }

    companion object {
        const val PAGE_SIZE = 20
    }
}
