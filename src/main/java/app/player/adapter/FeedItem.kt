package app.player.adapter

/**
 * A parameters builder that callers see with decoded names and values, while the values are kept
 * URL-encoded underneath.
 */
interface FeedItem {
    fun names(): Set<String>

    fun getKeys(): Set<String>

    fun getParameters(name: String): List<String>?

    fun putHeaders(name: String, values: Iterable<String>)
}
