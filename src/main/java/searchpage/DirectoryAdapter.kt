package searchpage

import state.SearchState

/** The videos found by a search (the FILE query). */
class DirectoryAdapter(state: SearchState) : SearchListAdapter(state, 2)
