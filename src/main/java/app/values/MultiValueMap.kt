package app.values

import app.player.adapter.DialogCallback

/** Names to lists of values; names compare ignoring case. */
open class MultiValueMap(values: Map<String, List<String>>) : DialogCallback {

    private val values: Map<String, List<String>> =
        java.util.TreeMap<String, List<String>>(String.CASE_INSENSITIVE_ORDER).apply { putAll(values) }

    override fun getAll(name: String): List<String>? = values[name]

    override fun isEmpty(): Boolean = values.isEmpty()

    override fun isCaseInsensitiveName(): Boolean = true

    override fun names(): Set<String> = values.keys

    override fun entries(): Set<Map.Entry<String, List<String>>> = values.entries

    override fun equals(other: Any?): Boolean =
        other is DialogCallback && entries() == other.entries()

    override fun hashCode(): Int = entries().hashCode()
}
