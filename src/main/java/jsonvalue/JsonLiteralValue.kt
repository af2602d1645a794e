package jsonvalue

import kotlinx.serialization.json.JsonPrimitive

/** A JSON literal: [value] as a string when [isString], else as the number or boolean it is. */
fun JsonLiteralValue(value: Any, isString: Boolean): JsonPrimitive = when {
    isString -> JsonPrimitive(value.toString())
    value is Number -> JsonPrimitive(value)
    value is Boolean -> JsonPrimitive(value)
    else -> JsonPrimitive(value.toString())
}
