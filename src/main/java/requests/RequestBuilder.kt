package requests

import reflection.TypeInfoFactory
import webcore.RequestMethod

/**
 * A request being put together: its url, headers, method, body and the body's type, and a call
 * timeout in ms (0 for none).
 */
class RequestBuilder {
    @JvmField
    var url: String = ""

    @JvmField
    val headers: MutableMap<String, String> = LinkedHashMap()

    @JvmField
    var body: Any? = null

    @JvmField
    var timeoutMillis: Long = 0L

    var requestMethod: RequestMethod = RequestMethod.GET
        private set

    var bodyTypeInfo: TypeInfoFactory.TypeInfo? = null
        private set

    fun setMethod(method: RequestMethod) {
        requestMethod = method
    }

    fun setBodyType(type: TypeInfoFactory.TypeInfo?) {
        bodyTypeInfo = type
    }
}
