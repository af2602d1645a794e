package app.bookmarks2

import adapters.RecordInsertionAdapter
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.room.RoomDatabase
import com.quadevik.player.app.db.AppDatabase_Impl
import persistence.RoomSqlQuery
import dbutil.DatabaseQuery

/**
 * Two things under one name, by constructor: the DAO the database hands out as its import-data
 * DAO, whose rows are the queued custom events (table_custom_event: time, user id, platform),
 * written through [insertAdapter]; and the views of the home page's channel section (its root, its
 * list and its "view all" link).
 */
class ChannelItemBinding {
    @JvmField
    var database: RoomDatabase? = null

    @JvmField
    var insertAdapter: RecordInsertionAdapter? = null

    lateinit var root: ConstraintLayout
    lateinit var list: RecyclerView
    lateinit var tvViewall: TextView

    /** The section's root view, as the home page's list callbacks name it. */
    val rootView: ConstraintLayout
        get() = root

    constructor(db: AppDatabase_Impl) {
        database = db
        insertAdapter = RecordInsertionAdapter(db, 17)
    }

    constructor(root: ConstraintLayout, list: RecyclerView, tvViewall: TextView) {
        this.root = root
        this.list = list
        this.tvViewall = tvViewall
    }

    /** Deletes the custom events of [platform] up to id [maxId] (the sent ones); returns how many. */
    fun deleteSent(platform: String, maxId: Long): Int {
        val db = database ?: throw IllegalStateException("not the custom event DAO")
        db.assertNotSuspendingTransaction()
        val stmt = db.compileStatement("DELETE FROM table_custom_event WHERE platform=? AND id<=?")
        stmt.bindString(1, platform)
        stmt.bindLong(2, maxId)
        db.beginTransaction()
        try {
            val count = stmt.executeUpdateDelete()
            db.setTransactionSuccessful()
            return count
        } finally {
            db.endTransaction()
        }
    }

    /** How many custom events are stored. */
    fun count(): Long {
        val db = database ?: throw IllegalStateException("not the custom event DAO")
        val query = RoomSqlQuery.acquire(0, "select count(*) from table_custom_event")
        db.assertNotSuspendingTransaction()
        val cursor = DatabaseQuery.query(db, query)
        return try {
            if (cursor.moveToFirst()) cursor.getLong(0) else 0L
        } finally {
            cursor.close()
            query.release()
        }
    }
}
