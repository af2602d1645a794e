package searchpage

import com.quadevik.player.app.act.search.LpCmmSearchActivity

/**
 * "More" of a result list of the search page: kind 1 the channels (every channel found is shown),
 * 2 the folders and 7 the videos (the next page of that query).
 */
class SearchCallback(@JvmField val activity: LpCmmSearchActivity, @JvmField val kind: Int) : () -> Unit {
    override fun invoke() {
        val presenter = activity.presenter as SearchPresenter? ?: return
        when (kind) {
            1 -> activity.channelAdapter.apply {
                showAll = false
                setData(presenter.task?.result?.channels, true)
            }
            2 -> presenter.searchByType(presenter.keyword, "DIRECTORY", PAGE_SIZE, activity.fileAdapter.itemCount.toString()) {
                activity.updateResults(0, it ?: emptyList())
            }
            else -> presenter.searchByType(presenter.keyword, "FILE", PAGE_SIZE, activity.directoryAdapter.itemCount.toString()) {
                activity.updateResults(1, it ?: emptyList())
            }
        }
    }

    companion object {
        const val PAGE_SIZE = 20
    }
}
