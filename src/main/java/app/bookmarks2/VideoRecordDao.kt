package app.bookmarks2

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import adapters.RecordInsertionAdapter
import app.adapters.CursorUtil
import com.quadevik.player.app.db.AppDatabase_Impl
import dbutil.DatabaseQuery
import download.DownloadItem
import persistence.RoomSqlQuery

/**
 * Either the DAO the database hands out as its download DAO (the player's durations in the play
 * history), or the views of the player's "play audit" strip (its LinearLayout root, icon and
 * text), depending on the constructor.
 */
class VideoRecordDao {
    @JvmField
    val db: AppDatabase_Impl?

    @JvmField
    val root: View?

    @JvmField
    val icon: ImageView?

    @JvmField
    val text: TextView?

    constructor(db: AppDatabase_Impl) {
        this.db = db
        root = null
        icon = null
        text = null
    }

    constructor(root: LinearLayout, icon: ImageView, text: TextView) {
        db = null
        this.root = root
        this.icon = icon
        this.text = text
    }

    // DAO side: the play history (table_play_history) the player keeps durations in.

    private fun database(): AppDatabase_Impl = db ?: throw IllegalStateException("not the download DAO")

    private val inserter: RecordInsertionAdapter by lazy { RecordInsertionAdapter(database(), 19) }

    /**
     * A local video's duration, once known: its play-history rows (by [path]) take [name] and
     * [duration]; with none, a row of it is added.
     */
    fun insertPlayRecord(name: String, duration: Long, path: String) {
        val db = database()
        db.assertNotSuspendingTransaction()
        db.beginTransaction()
        try {
            val update = db.compileStatement("UPDATE table_play_history SET name=?, duration=? WHERE path=?")
            update.bindString(1, name)
            update.bindLong(2, duration)
            update.bindString(3, path)
            if (update.executeUpdateDelete() == 0) {
                inserter.insert(DownloadItem(0, "", name, path, "", 0L, duration, 0L, "", "", "", System.currentTimeMillis()))
            }
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    /** The play-history rows of the network file [fileId]. */
    fun getVideInfo(fileId: String): List<DownloadItem> =
        rows(RoomSqlQuery.acquire(1, "select * from table_play_history where file_id=?").apply { bindString(1, fileId) })

    /** The [limit] last played rows, newest first (the history screen and the home page's history strip). */
    fun recent(limit: Int): List<DownloadItem> =
        rows(RoomSqlQuery.acquire(1, "select * from table_play_history order by time desc, id desc limit ?").apply { bindLong(1, limit.toLong()) })

    private fun rows(query: RoomSqlQuery): List<DownloadItem> {
        val db = database()
        db.assertNotSuspendingTransaction()
        val cursor = DatabaseQuery.query(db, query)
        try {
            fun text(column: String): String? {
                val index = CursorUtil.getColumnIndexOrThrow(cursor, column)
                return if (cursor.isNull(index)) null else cursor.getString(index)
            }
            fun number(column: String): Long = cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, column))
            val result = ArrayList<DownloadItem>(cursor.count)
            while (cursor.moveToNext()) {
                result.add(
                    DownloadItem(
                        number("id").toInt(), text("file_id"), text("name"), text("path"), text("cover_url"),
                        number("size"), number("duration"), number("position"), text("resolution"),
                        text("user_id"), text("platform"), number("time")
                    )
                )
            }
            return result
        } finally {
            cursor.close()
            query.release()
        }
    }

    /** Writes [items] back to their rows (matched by id). */
    fun insert(items: List<DownloadItem>) {
        val db = database()
        db.assertNotSuspendingTransaction()
        db.beginTransaction()
        try {
            inserter.insert(items)
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }
}
