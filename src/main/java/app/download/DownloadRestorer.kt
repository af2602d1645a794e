/*
 * Rebuilds the in-memory download lists from the database and can restart unfinished downloads. In
 * mode 0, run reads up to 1000 of the newest rows of table_download_record into DownloadRecord
 * objects. It splits them by status into AppSession.completedRecords and AppSession.otherRecords.
 * When resumeTasks is set, it turns records of status 0 and 2 into tasks through
 * DownloadTaskManager. Started and parked tasks are then announced together in one TaskListEvent
 * passed to runOnMainThread. Any other mode hands resumeTasks to Sc.b.
 */
package app.download

import app.adapters.CursorUtil
import com.inmobi.media.Sc
import com.quadevik.player.app.db.AppDatabase_Impl
import persistence.RoomConnection
import persistence.RoomSqlQuery
import app.tasks3.TaskListEvent
import model.DownloadRecord
import dbutil.DatabaseQuery

class DownloadRestorer(
    val resumeTasks: Boolean,
    val mode: Int
) : Runnable {

    override fun run() {
        when (mode) {
            0 -> {
                // Without a controller nothing is read, and both AppSession lists keep their
                // previous values.
                val controller = AppSession.getMraidController() ?: return

                // Rows come newest first by create_time; with 1200 rows only the 1000 newest are
                // loaded, and that order carries into both lists.
                val statement = RoomSqlQuery.acquire(
                    0,
                    "select * from table_download_record order by create_time desc limit 1000"
                )
                // The controller's context must be an AppDatabase_Impl; any other object makes
                // this cast throw ClassCastException, which ends run.
                val database: RoomConnection = controller.context as AppDatabase_Impl
                database.assertNotSuspendingTransaction()
                val cursor = DatabaseQuery.query(database, statement)

                // Each column index is looked up by name once, before the loop, so every row is
                // then read by position.
                val records = try {
                    val idCol = CursorUtil.getColumnIndex(cursor, "id")
                    val timeCol = CursorUtil.getColumnIndex(cursor, "create_time")
                    val nameCol = CursorUtil.getColumnIndex(cursor, "name")
                    val fileIdCol = CursorUtil.getColumnIndex(cursor, "fileid")
                    val urlCol = CursorUtil.getColumnIndex(cursor, "url")
                    val sizeCol = CursorUtil.getColumnIndex(cursor, "size")
                    val pathCol = CursorUtil.getColumnIndex(cursor, "local_path")
                    val widthCol = CursorUtil.getColumnIndex(cursor, "width")
                    val heightCol = CursorUtil.getColumnIndex(cursor, "height")
                    val iconCol = CursorUtil.getColumnIndex(cursor, "icon_url")
                    val statusCol = CursorUtil.getColumnIndex(cursor, "status")
                    val linkIdCol = CursorUtil.getColumnIndex(cursor, "link_id")
                    val userIdCol = CursorUtil.getColumnIndex(cursor, "userId")
                    val channelCol = CursorUtil.getColumnIndex(cursor, "channelId")
                    val privacyCol = CursorUtil.getColumnIndex(cursor, "privacy")
                    val refererCol = CursorUtil.getColumnIndex(cursor, "referer")
                    // The column named from fills DownloadRecord.origin, which is later the first
                    // argument to createTask.
                    val originCol = CursorUtil.getColumnIndex(cursor, "from")
                    val mimeCol = CursorUtil.getColumnIndex(cursor, "mime_type")
                    val durationCol = CursorUtil.getColumnIndex(cursor, "duration")
                    val platformCol = CursorUtil.getColumnIndex(cursor, "platform")

                    // cursor.count only presizes the list; rows are appended in cursor order.
                    val result = ArrayList<DownloadRecord>(cursor.count)

                    while (cursor.moveToNext()) {
                        result.add(
                            DownloadRecord(
                                id = cursor.getInt(idCol),
                                createTime = cursor.getLong(timeCol),
                                name = if (cursor.isNull(nameCol)) null else cursor.getString(nameCol),
                                fileId = if (cursor.isNull(fileIdCol)) null else cursor.getString(fileIdCol),
                                url = if (cursor.isNull(urlCol)) null else cursor.getString(urlCol),
                                size = cursor.getLong(sizeCol),
                                localPath = if (cursor.isNull(pathCol)) null else cursor.getString(
                                    pathCol
                                ),
                                width = cursor.getInt(widthCol),
                                height = cursor.getInt(heightCol),
                                iconUrl = if (cursor.isNull(iconCol)) null else cursor.getString(
                                    iconCol
                                ),
                                status = cursor.getInt(statusCol),
                                linkId = if (cursor.isNull(linkIdCol)) null else cursor.getString(
                                    linkIdCol
                                ),
                                userId = if (cursor.isNull(userIdCol)) null else cursor.getString(
                                    userIdCol
                                ),
                                channelId = if (cursor.isNull(channelCol)) null else cursor.getString(
                                    channelCol
                                ),
                                privacy = cursor.getInt(privacyCol),
                                referer = if (cursor.isNull(refererCol)) null else cursor.getString(
                                    refererCol
                                ),
                                origin = cursor.getInt(originCol),
                                mimeType = if (cursor.isNull(mimeCol)) null else cursor.getString(
                                    mimeCol
                                ),
                                duration = cursor.getLong(durationCol),
                                platform = if (cursor.isNull(platformCol)) null else cursor.getString(
                                    platformCol
                                )
                            )
                        )
                    }
                    // The list is the value of the try block, so records is assigned only when
                    // every row was read.
                    result
                } finally {
                    // Runs even when reading throws: the cursor is closed and the statement
                    // released, then the exception leaves run and neither AppSession list is
                    // updated.
                    cursor.close()
                    statement.release()
                }

                val otherList = ArrayList<DownloadRecord>()
                val completedList = ArrayList<DownloadRecord>()

                // Only status 1 counts as completed; every other status, including ones with no
                // task branch below, lands in otherList.
                for (record in records) {
                    if (record.status == 1) {
                        completedList.add(record)
                    } else {
                        otherList.add(record)
                    }
                }

                // Both lists are replaced as whole objects rather than merged, so records from an
                // earlier run are dropped.
                AppSession.otherRecords = otherList
                AppSession.completedRecords = completedList

                if (resumeTasks) {

                    val pausedTasks = ArrayList<DownloadTask>()
                    val pendingTasks = ArrayList<DownloadTask>()
                    // Reads back the otherList just published, so completed records never become
                    // tasks.
                    val allTasks = AppSession.otherRecords

                    for (item in allTasks) {
                        val status = item.status
                        val id = item.id
                        val name = item.name
                        val url = item.url
                        val fileId = item.fileId

                        // A status 2 record gets a task set to status 4 that is not started; a
                        // status 0 record gets a task whose start2 is called at once; any other
                        // status produces no task.
                        if (status == 2) {
                            val task = DownloadTaskManager.createTask(item.origin, fileId, url, item.referer)
                            pausedTasks.add(task)
                            task.status = 4
                        } else if (status == 0) {
                            val task = DownloadTaskManager.createTask(item.origin, fileId, url, item.referer)
                            pendingTasks.add(task)
                            // Each pending task starts inside the loop, before the list event is
                            // posted, so downloads may already be running when listeners learn of
                            // them.
                            task.start2()
                        }
                    }

                    // If no record had status 0 or 2, no event is sent.
                    if (!pendingTasks.isEmpty() || !pausedTasks.isEmpty()) {
                        val activeTasks = DownloadTaskManager.activeTasks
                        // One event with code 16 carries both lists, pending first and paused
                        // second.
                        DownloadTaskManager.runOnMainThread(
                            TaskListEvent(16, pendingTasks, pausedTasks)
                        )
                    }
                }
            }

            else -> {
                Sc.b(resumeTasks)
            }
        }
    }
}
