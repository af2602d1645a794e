package json

/** How values are written as JSON: the [indent] (null: compact), HTML escaping, nulls written, lenient output. */
class JsonSettings(
    @JvmField val indent: String?,
    @JvmField val escapeHtml: Boolean,
    @JvmField val serializeNulls: Boolean,
    @JvmField val lenient: Boolean
)
