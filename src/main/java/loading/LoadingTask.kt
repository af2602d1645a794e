package loading

/** A running load: whether it has finished, and the callback it reports to. */
class LoadingTask(@JvmField var callback: Any?) {
    @JvmField
    var finished = false
}
