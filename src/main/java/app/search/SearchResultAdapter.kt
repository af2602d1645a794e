package app.search

import androidx.recyclerview.widget.RecyclerView

/**
 * A list of search results whose channel rows can be followed from the list. dispatchHandler is
 * the list's row dispatcher; its target maps a channel's uid to the row's pending follow prompt,
 * which following the channel drops.
 */
abstract class SearchResultAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    abstract val dispatchHandler: Any
}
