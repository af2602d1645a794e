package com.moloco.sdk.acm.db

import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import com.quadevik.player.app.db.AppDatabase_Impl

/**
 * The schema of the app database (version 6, eleven tables) for Room's open helper: creates the
 * tables on first open, drops them on a destructive migration, checks after a migration that every
 * table has the columns the DAOs read, and on open hands the connection to the database and its
 * invalidation tracker.
 */
class AppDatabaseSchema(private val database: AppDatabase_Impl) : RoomOpenHelper.Delegate(6) {

    /** One column: name, SQLite type, NOT NULL, and whether it is the autoincrement key. */
    private class Column(val name: String, val type: String, val notNull: Boolean, val key: Boolean = false)

    private class Table(val name: String, vararg val columns: Column) {
        fun createSql(): String = columns.joinToString(", ", "CREATE TABLE IF NOT EXISTS `$name` (", ")") {
            "`${it.name}` ${it.type}" + (if (it.key) " PRIMARY KEY AUTOINCREMENT" else "") + (if (it.notNull) " NOT NULL" else "")
        }

        fun expected(): TableInfo {
            val map = HashMap<String, TableInfo.Column>()
            for (c in columns) {
                map[c.name] = TableInfo.Column(c.name, c.type, c.notNull, if (c.key) 1 else 0, null, TableInfo.CREATED_FROM_ENTITY)
            }
            return TableInfo(name, map, HashSet(), HashSet())
        }
    }

    override fun createAllTables(db: SupportSQLiteDatabase) {
        for (table in tables) {
            db.execSQL(table.createSql())
        }
    }

    override fun dropAllTables(db: SupportSQLiteDatabase) {
        for (table in tables) {
            db.execSQL("DROP TABLE IF EXISTS `${table.name}`")
        }
        for (callback in callbacks()) {
            callback.onDestructiveMigration(db)
        }
    }

    override fun onCreate(db: SupportSQLiteDatabase) {
        for (callback in callbacks()) {
            callback.onCreate(db)
        }
    }

    /**
     * The open connection becomes the database's own (isOpen, the invalidation tracker's triggers)
     * before the builder's callbacks hear of it.
     */
    override fun onOpen(db: SupportSQLiteDatabase) {
        val field = RoomDatabase::class.java.getDeclaredField("mDatabase")
        field.isAccessible = true
        field.set(database, db)
        val init = RoomDatabase::class.java.getDeclaredMethod("internalInitInvalidationTracker", SupportSQLiteDatabase::class.java)
        init.isAccessible = true
        init.invoke(database, db)
        for (callback in callbacks()) {
            callback.onOpen(db)
        }
    }

    override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        for (table in tables) {
            val expected = table.expected()
            val found = TableInfo.read(db, table.name)
            if (expected != found) {
                return RoomOpenHelper.ValidationResult(false, "${table.name}.\n Expected:\n$expected\n Found:\n$found")
            }
        }
        return RoomOpenHelper.ValidationResult(true, null)
    }

    @Suppress("UNCHECKED_CAST")
    private fun callbacks(): List<RoomDatabase.Callback> {
        val field = RoomDatabase::class.java.getDeclaredField("mCallbacks")
        field.isAccessible = true
        return (field.get(database) as List<RoomDatabase.Callback>?) ?: emptyList()
    }

    companion object {
        private fun id() = Column("id", "INTEGER", true, true)
        private fun text(name: String) = Column(name, "TEXT", false)
        private fun long(name: String) = Column(name, "INTEGER", true)

        private val tables = listOf(
            Table("table_download_record", id(), long("create_time"), text("name"), text("fileid"), text("url"),
                long("size"), text("local_path"), long("width"), long("height"), text("icon_url"), long("status"),
                text("link_id"), text("userId"), text("channelId"), long("privacy"), text("referer"), long("from"),
                text("mime_type"), long("duration"), text("platform")),
            Table("table_play_history", id(), text("file_id"), text("name"), text("path"), text("cover_url"),
                long("size"), long("duration"), long("position"), text("resolution"), text("user_id"),
                text("platform"), long("time")),
            Table("table_video_mgr_record", id(), text("fileid"), text("platform"), long("time")),
            Table("table_user_channel", Column("_id", "INTEGER", true, true), text("_linkId"), text("_userId"),
                text("_channelId"), long("_sub"), text("_name"), text("_email"), text("_avatar"), long("_time"),
                long("_type"), text("platform")),
            Table("table_custom_event", id(), long("time"), text("user_id"), text("platform")),
            Table("table_tba_event", id(), long("time"), text("event")),
            Table("table_search_hot", id(), text("user_id"), text("platform"), text("name"), long("status"), long("time")),
            Table("table_app_bookmarks_record", id(), text("linkId"), text("userId"), text("email"), long("user_type"),
                text("fileId"), text("name"), text("url"), long("size"), long("updateTime"), long("duration"),
                text("resolution"), text("thumbnail"), text("mime_type"), text("platform"), long("book_type")),
            Table("table_app_user_source", id(), text("source"), text("user_id"), text("platform")),
            Table("table_user_sub_pop", id(), text("user_id"), text("platform"), long("record_count"), long("show_count")),
            Table("table_import_data", id(), text("path"), text("name"), long("size"), long("duration"),
                text("resolution"), long("time"))
        )

        /**
         * Brings a database of an older schema version up to this schema, one step of [migration.Migration]
         * at a time: tables it lacks are created, and columns a table lacks are added (an INTEGER
         * NOT NULL column starts at 0 in the rows already there).
         */
        @JvmStatic
        fun upgrade(db: SupportSQLiteDatabase) {
            for (table in tables) {
                val found = TableInfo.read(db, table.name)
                if (found.columns.isEmpty()) {
                    db.execSQL(table.createSql())
                    continue
                }
                for (c in table.columns) {
                    if (found.columns.containsKey(c.name)) continue
                    val notNull = if (c.notNull) " NOT NULL DEFAULT 0" else ""
                    db.execSQL("ALTER TABLE `${table.name}` ADD COLUMN `${c.name}` ${c.type}$notNull")
                }
            }
        }
    }
}
