package calls

import reflection.TypeInfoFactory

/** The finished exchange of a response: its body, read as the type asked for (bytes or text). */
class ResponseCall(private val bytes: ByteArray) {
    fun body(type: TypeInfoFactory.TypeInfo): Any = when (type.kClass) {
        ByteArray::class -> bytes
        String::class -> String(bytes, Charsets.UTF_8)
        else -> throw IllegalArgumentException("No conversion of a response body to ${type.type}")
    }
}
