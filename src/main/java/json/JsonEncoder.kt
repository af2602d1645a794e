package json

import com.google.gson.Gson
import com.google.gson.JsonNull
import com.google.gson.stream.JsonWriter
import java.io.IOException
import java.io.Writer

/** Writes values as JSON text to [out], as the given settings say. */
class JsonEncoder(
    @JvmField val out: Writer,
    indent: String?,
    escapeHtml: Boolean,
    serializeNulls: Boolean,
    lenient: Boolean
) {
    private val writer = JsonWriter(out).apply {
        if (indent != null) setIndent(indent)
        setHtmlSafe(escapeHtml)
        setSerializeNulls(serializeNulls)
        isLenient = lenient
    }

    /** Writes [value] (maps, lists, strings, numbers, booleans, objects by their fields; null as null). */
    @Throws(IOException::class)
    fun write(value: Any?) {
        if (value == null) {
            gson.toJson(JsonNull.INSTANCE, writer)
        } else {
            gson.toJson(value, value.javaClass, writer)
        }
    }

    /** Ends the output: everything written is flushed to [out]. */
    @Throws(IOException::class)
    fun finish() {
        writer.flush()
    }

    private companion object {
        val gson = Gson()
    }
}
