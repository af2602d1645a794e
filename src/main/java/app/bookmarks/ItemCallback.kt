package app.bookmarks

import android.view.View
import model.BookmarkItem

/**
 * A bookmark row's click: (adapter, position, item) opens the bookmark through the adapter's
 * onItemClick; (adapter, item, position) removes it through the adapter's itemListener.
 */
class ItemCallback private constructor(
    private val adapter: MediaAdapter,
    private val position: Int,
    private val item: BookmarkItem,
    private val remove: Boolean,
) : (View) -> Unit {

    constructor(adapter: MediaAdapter, position: Int, item: BookmarkItem) : this(adapter, position, item, false)

    constructor(adapter: MediaAdapter, item: BookmarkItem, position: Int) : this(adapter, position, item, true)

    override fun invoke(view: View) {
        if (remove) {
            adapter.itemListener?.invoke(item, position)
        } else {
            adapter.onItemClick?.invoke(item)
        }
    }
}
