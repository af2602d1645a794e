/*
 * Keeps the parsed parts of a URL next to its raw string, and derives the encoded path, query,
 * fragment and user info lazily by scanning that string. Callers read each one through .value.
 * Equality and hash use only the raw string, so two instances with the same text are equal.
 */
package app.player.adapter

class HttpUrl internal constructor(
    val protocol: ImageItemViewHolder,
    val host: String,
    val port: Int,
    val pathSegments: ArrayList<String>,
    parameters: DialogCallback,
    fragment: String,
    val username: String?,
    val password: String?,
    val isOpaque: Boolean,
    private val urlString: String
) {
    val encodedPath = lazy {
        val pathStart = urlString.indexOf('/',
            startIndex = urlString.indexOf("//").let { if (it == -1) 0 else it + 2 }
        )
        if (pathStart == -1) return@lazy "/"
        val pathEnd = urlString.indexOfAny(charArrayOf('?', '#'), pathStart)
        if (pathEnd == -1) urlString.substring(pathStart) else urlString.substring(pathStart, pathEnd)
    }

    val encodedQuery = lazy {
        val questionMark = urlString.indexOf('?')
        if (questionMark == -1) return@lazy null
        val end = urlString.indexOf('#', startIndex = questionMark + 1)
        if (end == -1) urlString.substring(questionMark + 1) else urlString.substring(questionMark + 1, end)
    }

    private val encodedParameterNames = lazy {
        // Names are the parts of the raw query before each '=', so "x=1&y" gives {x, y}, and no
        // query gives an empty set.
        encodedQuery.value?.split('&')?.map { it.substringBefore('=') }?.toHashSet() ?: hashSetOf()
    }

    val encodedFragment = lazy {
        val hash = urlString.indexOf('#')
        if (hash == -1) null else urlString.substring(hash + 1)
    }

    val encodedUsername = lazy {
        val usernameStart = urlString.indexOf("//")
        if (usernameStart == -1) return@lazy ""
        val at = urlString.indexOf('@', usernameStart + 2)
        if (at == -1) return@lazy ""
        val end = urlString.indexOfAny(charArrayOf(':', '@'), usernameStart + 2)
        urlString.substring(usernameStart + 2, end)
    }

    val encodedPassword = lazy {
        val colon = urlString.indexOf(':', urlString.indexOf("//") + 2)
        val at = urlString.indexOf('@')
        if (colon == -1 || colon > at) "" else urlString.substring(colon + 1, at)
    }

    override fun equals(other: Any?): Boolean = other === this || (other is HttpUrl && urlString == other.urlString)
    override fun hashCode(): Int = urlString.hashCode()
    override fun toString(): String = urlString

    init {
        require(port in 0..0xffff || port == 0) { "port must be between 0 and 65535, or 0 if not set" }
    }
}
