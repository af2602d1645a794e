package app.player.adapter

/**
 * Builder of URL parameters as they are sent: every name and value is already URL-encoded. A name
 * keeps its values in the order they were added.
 */
class ValueSupplier {
    @JvmField
    val values: MutableMap<String, MutableList<String>> = LinkedHashMap()

    fun getParameters(name: String): List<String>? = values[name]

    /** Appends the values to those already stored under the name. */
    fun putHeaders(name: String, values: Iterable<String>) {
        this.values.getOrPut(name) { ArrayList() }.addAll(values)
    }
}
