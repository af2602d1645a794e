/*
 * Works as a Callable whose behaviour is fixed by the constructor used. In mode 0 it first finds a
 * label for the user and platform, in the local database or else in PushPoolUploader.labelList,
 * and goes on only if that label's status is 0. It then reads the matching table_user_sub_pop row:
 * it inserts a fresh row when there is none, or moves the counts on once and returns the label
 * wrapped in a ResultHolder. In mode 1 it appends a timestamped row through importDataDao while
 * that table holds fewer than 500 rows. Every database write runs inside its own Room transaction.
 */
package app.player

import app.account.PushPoolUploader
import app.account.ResultHolder
import app.adapters.CursorUtil
import dbsupport.EntityChangeAdapter as DownloadDao
import dbsupport.EntityInsertAdapter as FileDownloadTask
import app.util.DatabaseHolder
import app.models.DeviceIds
import app.models.PaidEventHandler
import persistence.RoomSqlQuery
import dbutil.DatabaseQuery
import com.quadevik.player.app.TheApplication
import com.quadevik.player.app.db.AppDatabase_Impl
import java.util.concurrent.Callable

/**
 * call returns a ResultHolder in mode 0 and an empty string in mode 1, so callers must know which
 * constructor they used.
 */
class UserSubPopTask : Callable<Any> {
    // 0: decide whether the subscription pop-up is shown, 1: store a timestamped row (at most 500)
    val mode: Int
    /**
     * uid and platform key both the label lookup and the table_user_sub_pop row; either may be
     * null and is then bound as SQL NULL.
     */
    val uid: String?
    val platform: String?

    constructor(uid: String?, platform: String?) {
        // The two-argument constructor selects the storing mode.
        mode = 1
        this.uid = uid
        this.platform = platform
    }

    /**
     * The three-argument constructor selects the pop-up decision mode.
     */
    constructor(controller: OverlayController, uid: String?, platform: String?) {
        mode = 0
        this.uid = uid
        this.platform = platform
    }

    override fun call(): Any {
        when (mode) {
            0 -> {
                val v = TheApplication.versionName
                val db = DatabaseHolder.getDatabase()
                // A database match wins; the in-memory labelList is only searched when the
                // database or its query yields nothing.
                val localMatch = db?.searchHotDao()?.meow(uid, platform)?.firstOrNull()
                val queueMatch = localMatch ?: PushPoolUploader.labelList.firstOrNull { it.userId == uid && it.platform == platform } ?: return ResultHolder(null)
                // Only a label with status 0 can lead to a pop-up.
                if (queueMatch.status != 0) return ResultHolder(null)
                val db2 = TheApplication.versionName
                val customEventDao = DatabaseHolder.getDatabase()?.customEventDao() ?: return ResultHolder(null)
                // Bind indexes are 1-based, so 1 is user_id and 2 is platform.
                val query = RoomSqlQuery.acquire(2, "select * from table_user_sub_pop where user_id=? and platform=?")
                if (uid == null) query.bindNull(1) else query.bindString(1, uid)
                if (platform == null) query.bindNull(2) else query.bindString(2, platform)
                // The cast exposes the concrete Room database so the cursor query and transaction
                // calls can be made directly.
                val roomDb = customEventDao.database as AppDatabase_Impl
                roomDb.assertNotSuspendingTransaction()
                val cursor = DatabaseQuery.query(roomDb, query)
                // The finally block closes the cursor and releases the query even if a column
                // lookup throws.
                val items = try {
                    val idIdx = CursorUtil.getColumnIndexOrThrow(cursor, "id")
                    val userIdIdx = CursorUtil.getColumnIndexOrThrow(cursor, "user_id")
                    val platIdx = CursorUtil.getColumnIndexOrThrow(cursor, "platform")
                    val recIdx = CursorUtil.getColumnIndexOrThrow(cursor, "record_count")
                    val showIdx = CursorUtil.getColumnIndexOrThrow(cursor, "show_count")
                    val list = ArrayList<DeviceIds>(cursor.count)
                    while (cursor.moveToNext()) {
                        val pid = cursor.getInt(idIdx)
                        val cid = if (cursor.isNull(userIdIdx)) null else cursor.getString(userIdIdx)
                        val cplat = if (cursor.isNull(platIdx)) null else cursor.getString(platIdx)
                        val ccount = cursor.getInt(recIdx)
                        val cshow = cursor.getInt(showIdx)
                        list.add(DeviceIds(pid, ccount, cshow, cid, cplat))
                    }
                    list
                } finally {
                    cursor.close()
                    query.release()
                }
                // Only the first matching row is considered.
                val existing = items.firstOrNull()
                if (existing == null) {
                    // The first visit records recordCount 1 and showCount 0 and shows nothing.
                    val newRow = DeviceIds(0, 1, 0, uid, platform)
                    roomDb.assertNotSuspendingTransaction()
                    roomDb.beginTransaction()
                    try {
                        (customEventDao.insertAdapter as FileDownloadTask).insertAll(arrayOf(newRow))
                        roomDb.setTransactionSuccessful()
                    } finally {
                        roomDb.endTransaction()
                    }
                    return ResultHolder(null)
                }
                // Trace: call one inserts (record 1, show 0) and returns null; call two finds (1,
                // 0), writes (2, 1) and returns the label; call three finds (2, 1) and returns
                // null, so the pop-up comes at most once per uid and platform.
                if (existing.showCount == 0 && existing.recordCount == 1) {
                    existing.showCount = 1
                    existing.recordCount = 2
                    roomDb.assertNotSuspendingTransaction()
                    roomDb.beginTransaction()
                    try {
                        (customEventDao.updateAdapter as DownloadDao).update(arrayOf(existing))
                        roomDb.setTransactionSuccessful()
                    } finally {
                        roomDb.endTransaction()
                    }
                    // A non-null value here tells the caller to show the pop-up for this label.
                    return ResultHolder(queueMatch)
                }
                return ResultHolder(null)
            }
            else -> {
                val v2 = TheApplication.versionName
                val importDao = DatabaseHolder.getDatabase()?.importDataDao()
                // A missing DAO counts as 0, but the next check returns early for it anyway.
                val cnt = importDao?.count() ?: 0L
                // The table is capped, so once 500 rows exist new events are dropped.
                if (cnt >= 500L || importDao == null) return ""
                // The row gets id 0 and the current wall-clock time in milliseconds.
                val event = PaidEventHandler(0L, System.currentTimeMillis(), uid, platform)
                val roomDb2 = importDao.database as AppDatabase_Impl
                roomDb2.assertNotSuspendingTransaction()
                roomDb2.beginTransaction()
                try {
                    (importDao.insertAdapter as FileDownloadTask).insert(event)
                    roomDb2.setTransactionSuccessful()
                } finally {
                    roomDb2.endTransaction()
                }
                return ""
            }
        }
    }
}
