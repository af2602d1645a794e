package webcore

/** The status of a response, by its code. */
data class StatusCode(val value: Int) {
    companion object {
        @JvmField
        val OK = StatusCode(200)

        /** Not an HTTP status: the code reported for a response body that could not be parsed. */
        @JvmField
        val PARSE_FAILURE = StatusCode(-103)
    }
}
