@file:JvmName("UrlExtension")

package urlutil

/**
 * The file extension of a URL's path, without the dot and without query or fragment; "" when
 * the last path segment has none. E.g. "https://h/a/b.m3u8?x=1" gives "m3u8".
 */
fun getUrlExtension(url: String): String {
    val path = url.substringBefore('#').substringBefore('?')
    val segment = path.substringAfterLast('/')
    val dot = segment.lastIndexOf('.')
    return if (dot < 0) "" else segment.substring(dot + 1)
}

@JvmName("urlExtensionOf")
fun String.getUrlExtension(): String = getUrlExtension(this)
