package fetch

/** The body of a fetched response. */
typealias ResponseBody = okhttp3.ResponseBody
