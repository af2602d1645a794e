package dao

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import com.quadevik.player.app.db.AppDatabase_Impl

/**
 * The DAO the database hands out as its custom event DAO; its rows are the subscribe pop-up counts
 * (table_user_sub_pop). The database sets its three parts after construction: the database, the
 * insert adapter (task, read as insertAdapter) and the update adapter (helper, read as
 * updateAdapter).
 */
class NetDiskView {
    @JvmField
    var database: AppDatabase_Impl? = null

    @JvmField
    var task: EntityInsertionAdapter<Any>? = null

    @JvmField
    var helper: EntityDeletionOrUpdateAdapter<Any>? = null

    val insertAdapter: EntityInsertionAdapter<Any>?
        get() = task

    val updateAdapter: EntityDeletionOrUpdateAdapter<Any>?
        get() = helper
}
