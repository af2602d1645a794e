package app.callback

import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/** Request bodies from text; both argument orders are used by the callers. */
object RequestBodyFactory {

    @JvmStatic
    fun create(contentType: MediaType?, content: String): RequestBody = content.toRequestBody(contentType)

    @JvmStatic
    fun create(content: String, contentType: MediaType?): RequestBody = content.toRequestBody(contentType)
}
