package app.account

/** Hears the outcome of an account request: success with its data, or the error message. */
interface AccountCallback {
    fun onSuccess(data: String)

    fun onError(message: String)
}
