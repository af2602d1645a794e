package dao

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import com.quadevik.player.app.db.AppDatabase_Impl

/**
 * DAO of table_tba_event, the queued analytics events. The database sets its three parts after
 * construction: the database, the insert adapter (task, which callers read as insertAdapter) and
 * the delete adapter (helper).
 */
class AdConfig2 {
    @JvmField
    var database: AppDatabase_Impl? = null

    @JvmField
    var task: EntityInsertionAdapter<Any>? = null

    @JvmField
    var helper: EntityDeletionOrUpdateAdapter<Any>? = null

    val insertAdapter: EntityInsertionAdapter<Any>?
        get() = task
}
