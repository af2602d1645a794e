package bookmark

import android.app.Activity
import android.widget.ImageView
import app.bookmarks.BookmarkWorker
import app.util.DatabaseHolder
import model.BookmarkItem
import model.LpImageInfo

/**
 * The image viewer's bookmark button: adds the shown file as a file bookmark (book type 3), or
 * removes it when it is already bookmarked, then shows the new state on [icon]. Nothing happens
 * for an image that comes from no shared file, or without a database.
 */
object BookmarkHelper {
    @JvmStatic
    fun toggle(activity: Activity, data: LpImageInfo?, icon: ImageView) {
        val fileInfo = data?.fileInfo ?: return
        val fileId = fileInfo.fileId ?: return
        val platform = data.platform
        Thread {
            val dao = DatabaseHolder.getDatabase()?.getUserChannelDao() ?: return@Thread
            val bookmarked = dao.queryByFileAndPlatform(fileId, platform).isNotEmpty()
            if (bookmarked) {
                BookmarkWorker(fileId, platform, 3).run()
            } else {
                val meta = fileInfo.fileMeta
                val item = BookmarkItem(
                    0, meta?.linkId, data.title, data.url, 0, fileId, fileInfo.namespace?.uid, data.url,
                    meta?.size ?: 0L, System.currentTimeMillis(), 0L, "", meta?.linkId, meta?.mimeType, platform, 3
                )
                dao.__insertionAdapterOfBookmarkItem.insert(item)
            }
            activity.runOnUiThread {
                // Bookmarked now: the filled icon; removed: the outline one.
                icon.setImageResource(if (bookmarked) 2131755132 else 2131755131)
                com.bumptech.glide.u36de_2.ᩌ(if (bookmarked) 2131952238 else 2131952100)
            }
        }.start()
    }
}
