package searchpage

import com.quadevik.player.app.act.search.LpCmmSearchActivity

/**
 * "More" of a result list of the search page: kind 1 the channels (every channel found is shown),
 * 2 the folders and 7 the videos (that query's first PAGE_SIZE results, in place of the rows shown).
 */
class SearchCallback(@JvmField val activity: LpCmmSearchActivity, @JvmField val kind: Int) : () -> Unit {
    override fun invoke() {
        val presenter = activity.presenter as SearchPresenter? ?: return
        when (kind) {
            1 -> activity.channelAdapter.apply {
                showAll = false
                setData(presenter.task?.result?.channels, true)
            }
            2 -> presenter.searchByType(presenter.keyword, "DIRECTORY", PAGE_SIZE, null) {
                activity.fileAdapter.showAll = false
                activity.updateResults(0, it ?: emptyList())
            }
            else -> presenter.searchByType(presenter.keyword, "FILE", PAGE_SIZE, null) {
                activity.directoryAdapter.showAll = false
                activity.updateResults(1, it ?: emptyList())
            }
        }
    }

    companion object {
        const val PAGE_SIZE = 20
    }
}
