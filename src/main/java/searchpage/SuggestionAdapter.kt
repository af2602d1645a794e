package searchpage

import state.SearchState

/** The recommended files attached to thin search results. */
class SuggestionAdapter(state: SearchState) : SearchListAdapter(state, 3)
