package app.util

/**
 * URL text helpers. normalize keeps the address of a resource without the parts that change from
 * one request to the next (query string and fragment), so that signed links to the same video
 * compare equal.
 */
object UrlText {
    @JvmStatic
    fun normalize(url: String): String {
        var end = url.length
        val query = url.indexOf('?')
        if (query in 0 until end) end = query
        val fragment = url.indexOf('#')
        if (fragment in 0 until end) end = fragment
        return url.substring(0, end).trim()
    }
}
