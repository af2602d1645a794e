package state

/**
 * What the four result lists of one search page share: the rows already reported as shown (each
 * row is reported once while the page lives) and the keyword the lists show results for.
 */
class SearchState {
    val exposed = HashMap<Any?, Boolean>()
    var keyword = ""
}
