package tracking

/**
 * Fills the parameters of the "bookmarks_add_and" event sent when a bookmark is toggled on a page.
 * [added] is the toggle's flag as the page passes it; [kind] names the page: 1 the channel folder
 * page, 2 the channel info page, 5 the share-link landing page.
 */
class BookmarkEventParams(@JvmField val added: Boolean, @JvmField val kind: Int) : (HashMap<String, Any?>) -> Unit {
    override fun invoke(params: HashMap<String, Any?>) {
        params["value"] = if (added) "add" else "cancel"
        params["content"] = when (kind) {
            5 -> "landpage"
            else -> "channelpage"
        }
    }
}
