package app.bookmarks2

import adapters.DeleteOrUpdateAdapter
import app.adapters.CursorUtil
import app.channel.UserIdEntity
import com.quadevik.player.app.db.AppDatabase_Impl
import dbutil.DatabaseQuery
import model.BookmarkItem
import persistence.RoomSqlQuery

/**
 * The DAO the database hands out as its bookmark DAO: the screens look a file's bookmarks up and
 * delete a bookmark row themselves (db for the transaction, deletionAdapter for the delete by id),
 * and the account code looks up the user id stored for a uid (table_app_user_source).
 */
class UserIdDao(@JvmField val db: AppDatabase_Impl) {

    @JvmField
    val deletionAdapter: DeleteOrUpdateAdapter = DeleteOrUpdateAdapter(db, 2)

    /** The bookmarks of any type saved for this file on this platform. */
    fun query(fileId: String?, platform: String?): List<BookmarkItem> =
        db.getUserChannelDao().queryByFileAndPlatform(fileId, platform)

    /** The user id sources stored for this uid on this platform. */
    fun findUserIds(uid: String?, platform: String?): List<UserIdEntity> {
        val query = RoomSqlQuery.acquire(2, "select * from table_app_user_source where user_id=? and platform=?")
        if (uid == null) query.bindNull(1) else query.bindString(1, uid)
        if (platform == null) query.bindNull(2) else query.bindString(2, platform)
        db.assertNotSuspendingTransaction()
        val cursor = DatabaseQuery.query(db, query)
        try {
            val id = CursorUtil.getColumnIndexOrThrow(cursor, "id")
            val source = CursorUtil.getColumnIndexOrThrow(cursor, "source")
            val userId = CursorUtil.getColumnIndexOrThrow(cursor, "user_id")
            val plat = CursorUtil.getColumnIndexOrThrow(cursor, "platform")
            val result = ArrayList<UserIdEntity>(cursor.count)
            while (cursor.moveToNext()) {
                result.add(
                    UserIdEntity(
                        cursor.getInt(id),
                        if (cursor.isNull(source)) null else cursor.getString(source),
                        if (cursor.isNull(userId)) null else cursor.getString(userId),
                        if (cursor.isNull(plat)) null else cursor.getString(plat),
                    )
                )
            }
            return result
        } finally {
            cursor.close()
            query.release()
        }
    }
}
