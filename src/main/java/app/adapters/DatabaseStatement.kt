package app.adapters

import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import androidx.work.impl.model.WorkName

/**
 * Inserts rows of one WorkManager table; kind picks the table: 3 the names of unique work
 * (a name already given to the same work is kept).
 */
class DatabaseStatement(database: RoomDatabase, private val kind: Int) : InsertionAdapter(database) {

    override fun createQuery(): String = when (kind) {
        3 -> "INSERT OR IGNORE INTO `WorkName` (`name`,`work_spec_id`) VALUES (?,?)"
        else -> throw IllegalStateException("no insert of kind $kind")
    }

    override fun bind(statement: SupportSQLiteStatement, entity: Any) {
        when (kind) {
            3 -> {
                val name = entity as WorkName
                statement.bindString(1, name.name)
                statement.bindString(2, name.workSpecId)
            }
            else -> throw IllegalStateException("no insert of kind $kind")
        }
    }
}
