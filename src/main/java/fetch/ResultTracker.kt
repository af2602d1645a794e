package fetch

import androidx.lifecycle.MutableLiveData

/**
 * Watches a fetch's results: [updated] is set once a body was stored, and observers get the
 * registry on the main thread each time [notifyChanged] is called.
 */
class ResultTracker(@JvmField val registry: ResultRegistry = ResultRegistry()) : MutableLiveData<ResultRegistry>() {
    @JvmField
    var updated = false

    fun notifyChanged() {
        postValue(registry)
    }
}
