/*
 * Deletes a downloaded video from a VideoListView in two steps. Type 0 opens a ConfirmDialog2
 * whose pending callback is a new ListDialogAction with the same arguments and type 1, and type 1
 * performs the deletion. Deletion removes the record's database row inside a transaction, deletes
 * play history rows matching the record's path, and removes the item from f.adapter. It then drops
 * task state and files through deleteDownload. Finally it passes the new item count to
 * f.itemClickListener, when that listener is set, to update the empty state.
 */
package app.download.ui

import app.dialog.ConfirmDialog2
import app.download.AppSession
import app.download.DownloadEvent
import app.download.DownloadTaskManager
import model.DownloadRecord
import extensions.deleteFile
import com.quadevik.player.app.db.AppDatabase_Impl
import adapters.DeleteOrUpdateAdapter
import app.util.DatabaseHolder
import java.io.File

class ListDialogAction(val f: VideoListView, val view: DownloadRecord, val position: Int, val type: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        when (type) {
            0 -> {
                val activity = f.activity
                val dialog = ConfirmDialog2(activity, activity.getString(2131952141))

                dialog.pendingCallback = ListDialogAction(f, view, position, 1)
                dialog.show()
                return Unit
            }
            else -> {

                // The provider's result is cast to ListUpdater?; a null result skips only the
                // database delete.
                val ds = f.presenterProvider.invoke() as ListUpdater?

                if (ds != null) {
                    // The database row is deleted only when the data source and its model are
                    // non-null. History, the list row and the files are removed regardless.
                    if (ds.model != null) {
                        val database = DatabaseHolder.getDatabase()
                        if (database != null) {
                            val downloadDao = database.getVideoMgrDao()
                            if (downloadDao != null) {
                                val item = arrayOf(view)
                                val db = downloadDao.context as AppDatabase_Impl
                                db.assertNotSuspendingTransaction()
                                // The delete sits between begin and end, so an exception from
                                // handleMultiple leaves the transaction not marked successful, and
                                // endTransaction rolls it back.
                                db.beginTransaction()
                                try {
                                    (downloadDao.dispatcher as DeleteOrUpdateAdapter).handleMultiple(item)
                                    db.setTransactionSuccessful()
                                } finally {
                                    db.endTransaction()
                                }
                            }
                        }
                    }
                }

                deleteVideoHistory(view.path)

                val videoListAdapter = f.adapter
                videoListAdapter.removeItem(position)
                videoListAdapter.notifyItemRemoved(position)
                // Rows after the removed one have shifted up by one, so they are rebound. For
                // example, removing position 2 leaves 5 items, so 5 − 2 = 3 rows, positions 2 to
                // 4, are refreshed.
                videoListAdapter.notifyItemRangeChanged(position, videoListAdapter.itemCount - position)
                deleteDownload(view.fileId, view.url)

                val itemClickListener = f.itemClickListener
                itemClickListener?.showEmptyState(f.adapter.itemCount)
            }
        }
        return Unit
    }

    /**
     * Binds path to the first argument of the history DAO's prepared delete statement and runs it
     * in a transaction. The statement is released in finally, so it goes back for reuse even if
     * the update throws.
     */
    private fun deleteVideoHistory(path: String) {
        val database = DatabaseHolder.getDatabase()
        if (database != null) {
            val historyDao = database.getPlayHistoryDao()
            if (historyDao != null) {
                val db = historyDao.db
                db.assertNotSuspendingTransaction()
                val statement = historyDao.deleteByPathStatement
                val stmt = statement.acquire()
                if (path == null) {
                    stmt.bindNull(1)
                } else {
                    stmt.bindString(1, path)
                }
                db.beginTransaction()
                try {
                    stmt.executeUpdateDelete()
                    db.setTransactionSuccessful()
                } finally {
                    db.endTransaction()
                    statement.release(stmt)
                }
            }
        }
    }

    /**
     * taskStates is replaced by a new list that keeps every task whose fileId differs, rather than
     * being edited in place.
     */
    private fun deleteDownload(fileId: String, url: String) {

        // 移除该文件的任务记录
        val downloadTasks = ArrayList<DownloadEvent>()
        for (task in DownloadTaskManager.taskStates) {
            if (fileId != task.fileId) {
                downloadTasks.add(task)
            }
        }
        DownloadTaskManager.taskStates = downloadTasks

        // An empty url skips file cleanup. A url ending in .m3u8 goes to AppSession.checkInfoFile
        // with its m3u8 path and false, and any other url has its file path deleted.
        if (url.length > 0) {
            if (url.endsWith(".m3u8")) {
                AppSession.checkInfoFile(DownloadTaskManager.getM3u8Path(url), false)
            } else {
                val fileDir = DownloadTaskManager.getFilePath(url)
                deleteFile(File(fileDir))
            }
        }

        // Other listeners learn of the removal through a DownloadEvent with type 7, the fileId and
        // the url, and then the records are saved.
        AppSession.notifyStatus(DownloadEvent(7, fileId, url, 0.0f, 0L))
        AppSession.saveRecords()
    }
}
