package app.dialog

import app.bookmarks.BookmarkWorker
import app.util.DatabaseHolder
import model.BookmarkItem
import model.DownloadRecord

/**
 * Rows of the downloaded video's action sheet; each closes the sheet first. Kind 0 closes only;
 * 1 runs the delete flow its opener handed over; 2 adds the video to the bookmarks, or removes it
 * when it is bookmarked, then tells the user.
 */
class DownloadMenuClickListener(val dialog: MediaActionDialog, val kind: Int) : android.view.View.OnClickListener {
    override fun onClick(v: android.view.View?) {
        dialog.cancel()
        when (kind) {
            0 -> Unit
            1 -> (dialog.menuBinding as Function0<*>?)?.invoke()
            else -> {
                val record = dialog.info as DownloadRecord
                val bookmarked = dialog.isBookmarked
                if (bookmarked) {
                    Thread(BookmarkWorker(record.fileId, record.platform, 3)).start()
                } else {
                    Thread {
                        val dao = DatabaseHolder.getDatabase()?.getUserChannelDao() ?: return@Thread
                        val item = BookmarkItem(
                            0, record.linkId, record.name, record.coverUrl, 0, record.fileId, record.userId,
                            record.url, record.size, System.currentTimeMillis(), record.duration,
                            record.resolution, record.linkId, record.mimeType, record.platform, 3
                        )
                        dao.__insertionAdapterOfBookmarkItem.insert(item)
                    }.start()
                }
                com.bumptech.glide.u36de_2.ᩌ(if (bookmarked) 2131952238 else 2131952100)
                com.facebook.appevents.u30ac_2.ᾴ("bookmarks_add_and", BookmarkToggleCallback(dialog, 1))
            }
        }
    }
}
