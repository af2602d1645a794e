package subscription

/** Receives the outcome of a load: the value, or a message saying what went wrong. */
interface ResultCallback<T> {
    fun onSuccess(value: T)

    fun onError(msg: String)
}
