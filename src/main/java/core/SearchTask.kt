package core

import search.ListHolder
import search.result.SearchResultHandler

/**
 * One search of the net-disk search page, run in three parts (channels, the DIRECTORY query and
 * the FILE query): each part sets its loaded flag; when all three are in, the result goes to
 * [callback]. disposables holds the parts' running work (a tasks.TaskBag).
 */
class SearchTask {
    var loadedFlags: Array<Boolean> = arrayOf(false, false, false)
    var result: ListHolder = ListHolder()
    var disposables: Any? = null
    var callback: SearchResultHandler? = null

    /** Marks part [index] loaded and hands the result on once every part is. */
    fun partLoaded(index: Int) {
        loadedFlags[index] = true
        if (loadedFlags.all { it }) callback?.invoke(result)
    }
}
