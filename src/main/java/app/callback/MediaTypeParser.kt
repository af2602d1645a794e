package app.callback

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType

object MediaTypeParser {

    /** Parses a content type such as "application/json; charset=utf-8"; a malformed one throws. */
    @JvmStatic
    fun parse(value: String): MediaType = value.toMediaType()
}
