package loading

import java.io.IOException

/** A running load: whether it has finished, and the callback a failed load is reported to. */
class LoadingTask(@JvmField var callback: ((IOException) -> Unit)?) {
    @JvmField
    var finished = false
}
