package dao

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import com.quadevik.player.app.db.AppDatabase_Impl

/**
 * DAO of table_custom_event. The database sets its three parts after construction: the database,
 * the insert adapter (task) and the update/delete adapter (helper).
 */
class NetDiskView {
    @JvmField
    var database: AppDatabase_Impl? = null

    @JvmField
    var task: EntityInsertionAdapter<Any>? = null

    @JvmField
    var helper: EntityDeletionOrUpdateAdapter<Any>? = null
}
