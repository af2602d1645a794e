package web

/** Asked to open a link. */
interface UrlHandler {
    fun onOpenUrl(url: String)
}
