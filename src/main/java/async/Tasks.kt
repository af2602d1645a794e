package async

import app.util.DatabaseHolder

/** Bookmark writes that run off the main thread. */
object Tasks {
    /**
     * On a new thread: asks [alreadyStored] whether the bookmark DAO holds the item, and unless it
     * answers true, inserts the bookmark row [createItem] builds. Without a database nothing is
     * written.
     */
    @JvmStatic
    fun runAsync(createItem: () -> Any?, alreadyStored: (Any?) -> Any?) {
        Thread {
            val dao = DatabaseHolder.getDatabase()?.getUserChannelDao() ?: return@Thread
            if (alreadyStored(dao) != true) {
                val item = createItem() ?: return@Thread
                dao.__insertionAdapterOfBookmarkItem.insert(item)
            }
        }.start()
    }
}
