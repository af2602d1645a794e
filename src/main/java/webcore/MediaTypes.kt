package webcore

/** Content types a request body is sent as. */
object MediaTypes {
    /** Raw bytes (an encoded protobuf message, for one). */
    const val BINARY: String = "application/octet-stream"
}
