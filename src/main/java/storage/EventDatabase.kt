package storage

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/**
 * The on-disk store of analytics events waiting to be uploaded: one row per event with the
 * backend it goes to, its priority, its payload and how many uploads were tried.
 */
class EventDatabase(context: Context, name: String, version: Int) : SQLiteOpenHelper(context, name, null, version) {

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(
            "CREATE TABLE events (_id INTEGER PRIMARY KEY, backend_name TEXT NOT NULL, " +
                "priority INTEGER NOT NULL, timestamp_ms INTEGER NOT NULL, payload BLOB NOT NULL, " +
                "num_attempts INTEGER NOT NULL DEFAULT 0)"
        )
    }

    /** Queued events are only a cache of what was not sent yet: an older layout is started over. */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        db.execSQL("DROP TABLE IF EXISTS events")
        onCreate(db)
    }

    companion object {
        @JvmField
        val SCHEMA_VERSION = 1
    }
}
