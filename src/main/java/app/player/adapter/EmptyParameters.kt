/*
 * Represents a parameter set with no entries. Lookups give null, names and entries are empty, and
 * toString prints "Parameters []".
 */
package app.player.adapter

import app.vectors.VectorCompat

internal class EmptyParameters : DialogCallback {

    override fun getAll(name: String): List<String>? = null
    override fun isEmpty(): Boolean = true
    override fun isCaseInsensitiveName(): Boolean = true
    override fun names(): Set<String> = emptySet()
    override fun entries(): Set<Map.Entry<String, List<String>>> {
        return emptySet()
    }
    override fun toString(): String = "Parameters ${entries()}"

    override fun forEach(body: (String, List<String>) -> Unit) {
        VectorCompat.forEachEntry(this, body)
    }

    /**
     * Equality depends only on emptiness, so any empty DialogCallback compares equal to this one.
     */
    override fun equals(other: Any?): Boolean = other is DialogCallback && other.isEmpty()

    companion object {
        val EMPTY = EmptyParameters()
    }
}
