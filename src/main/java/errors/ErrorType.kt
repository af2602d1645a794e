package errors

/** Kinds of errors the app reports. */
enum class ErrorType {
    ONE_DT_PARSE_ERROR
}
