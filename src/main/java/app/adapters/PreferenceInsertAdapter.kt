package app.adapters

import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

/**
 * Inserts Preference rows (kind 1, the only one): a row of the same key is replaced, a null value
 * stored as NULL.
 */
class PreferenceInsertAdapter(database: RoomDatabase, @JvmField val kind: Int) : InsertionAdapter(database) {
    override fun createQuery(): String = "INSERT OR REPLACE INTO `Preference` (`key`,`long_value`) VALUES (?,?)"

    override fun bind(statement: SupportSQLiteStatement, entity: Any) {
        val preference = entity as Preference
        statement.bindString(1, preference.key)
        val value = preference.value
        if (value == null) statement.bindNull(2) else statement.bindLong(2, value)
    }
}
