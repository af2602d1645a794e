package webcore

/** The HTTP method of a request; a request is a GET until set otherwise. */
enum class RequestMethod {
    GET,
    POST,
}
