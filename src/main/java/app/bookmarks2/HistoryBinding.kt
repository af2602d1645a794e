package app.bookmarks2

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import app.channel.UserIdEntity
import com.quadevik.player.app.db.AppDatabase_Impl

/**
 * Two things under one name, by constructor: the views of the home page's history section (its
 * root, its list and its "view all" link); and the DAO of table_app_user_source, whose database, insert
 * adapter (task) and update adapter (helper) the database sets after construction.
 */
class HistoryBinding {
    lateinit var root: ConstraintLayout
    lateinit var list: RecyclerView
    lateinit var tvViewall: TextView

    @JvmField
    var database: RoomDatabase? = null

    @JvmField
    var task: EntityInsertionAdapter<Any>? = null

    @JvmField
    var helper: EntityDeletionOrUpdateAdapter<Any>? = null

    constructor(root: ConstraintLayout, list: RecyclerView, tvViewall: TextView) {
        this.root = root
        this.list = list
        this.tvViewall = tvViewall
    }

    /** The DAO; the database fills in its parts. */
    constructor(@Suppress("UNUSED_PARAMETER") flags: Int)

    /** The user id sources stored for [uid] on [platform] (the same query as the bookmark DAO's). */
    fun findByUidAndPlatform(uid: String?, platform: String?): List<UserIdEntity> =
        (database as AppDatabase_Impl).getBookmarkDao().findUserIds(uid, platform)

    /** Stores a new user id source row. */
    fun insert(source: UserIdEntity) {
        val db = database!!
        db.assertNotSuspendingTransaction()
        db.beginTransaction()
        try {
            task!!.insert(source)
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    /** Writes a changed user id source row back, by its id. */
    fun update(source: UserIdEntity) {
        val db = database!!
        db.assertNotSuspendingTransaction()
        db.beginTransaction()
        try {
            helper!!.handle(source)
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }
}
