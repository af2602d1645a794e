package migration

import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * One step of the app database's schema, from [startVersion] to [endVersion]; [kind] numbers the
 * step (0 for 1 to 2, up to 4 for 5 to 6). Each step leaves every table with the columns the
 * newest schema has, so a database at any older version reaches the current one in sequence.
 */
class Migration(startVersion: Int, endVersion: Int, @JvmField val kind: Int) :
    androidx.room.migration.Migration(startVersion, endVersion) {

    override fun migrate(db: SupportSQLiteDatabase) {
        com.moloco.sdk.acm.db.AppDatabaseSchema.upgrade(db)
    }
}
