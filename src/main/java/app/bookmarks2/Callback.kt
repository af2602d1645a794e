package app.bookmarks2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.quadevik.player.R
import adapters.RecordInsertionAdapter
import androidx.sqlite.db.SupportSQLiteStatement
import app.db.adapter.EntityUpdater
import model.VideoInfo
import com.quadevik.player.app.db.AppDatabase_Impl
import dbutil.DatabaseQuery
import persistence.RoomSqlQuery

/**
 * Three things under one name, by constructor: the DAO the database hands out for
 * table_import_data (its queries run on [db]); the views of a landing-page card inflated from
 * item_landpage_card (cover, title, time); and a holder of a [payload] for listeners.
 */
class Callback {
    lateinit var db: AppDatabase_Impl

    lateinit var root: View
    lateinit var cover: ImageView
    lateinit var title: TextView
    lateinit var time: TextView

    @JvmField
    var payload: Any? = null

    constructor(db: AppDatabase_Impl) {
        this.db = db
    }

    /** The import-data DAO's database. */
    val database: AppDatabase_Impl get() = db

    /** The import-data DAO's insert adapter of imported videos (common.LocalVideo). */
    val inserter: RecordInsertionAdapter by lazy { RecordInsertionAdapter(db, 18) }

    /** How many imported videos have the display name [name]. */
    fun countByName(name: String?): Int {
        val query = RoomSqlQuery.acquire(1, "select count(*) from table_import_data where name=?")
        if (name == null) query.bindNull(1) else query.bindString(1, name)
        db.assertNotSuspendingTransaction()
        val cursor = DatabaseQuery.query(db, query)
        return try {
            if (cursor.moveToFirst()) cursor.getInt(0) else 0
        } finally {
            cursor.close()
            query.release()
        }
    }

    /** The same count, under the name the rename's duplicate check uses. */
    fun count(name: String?): Int = countByName(name)

    /** Deletes an imported video's row ([VideoInfo]) by its id. */
    fun delete(video: VideoInfo) {
        db.assertNotSuspendingTransaction()
        val statement = db.compileStatement("DELETE FROM `table_import_data` WHERE `id` = ?")
        try {
            statement.bindLong(1, video.id.toLong())
            statement.executeUpdateDelete()
        } finally {
            statement.close()
        }
    }

    /** The import-data DAO's updater: writes an imported video's row ([VideoInfo]) by its id. */
    val updater: EntityUpdater by lazy {
        object : EntityUpdater(db) {
            override fun createQuery(): String =
                "UPDATE OR ABORT `table_import_data` SET `id` = ?,`path` = ?,`name` = ?,`size` = ?," +
                    "`duration` = ?,`resolution` = ?,`time` = ? WHERE `id` = ?"

            override fun bind(statement: SupportSQLiteStatement, entity: Any) {
                val video = entity as VideoInfo
                statement.bindLong(1, video.id.toLong())
                statement.bindString(2, video.path)
                statement.bindString(3, video.name)
                statement.bindLong(4, video.size)
                statement.bindLong(5, video.duration)
                statement.bindString(6, video.resolution)
                statement.bindLong(7, video.time)
                statement.bindLong(8, video.id.toLong())
            }
        }
    }

    private constructor(root: LinearLayout, cover: ImageView, title: TextView, time: TextView) {
        this.root = root
        this.cover = cover
        this.title = title
        this.time = time
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): Callback {
            val root = inflater.inflate(R.layout.item_landpage_card, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(root: View): Callback {
            var id = R.id.iv_card_cover
            val cover = root.findViewById<ImageView>(id)
            if (cover != null) {
                id = R.id.tv_card_title
                val title = root.findViewById<TextView>(id)
                if (title != null) {
                    id = R.id.tv_card_time
                    val time = root.findViewById<TextView>(id)
                    if (time != null) {
                        return Callback(root as LinearLayout, cover, title, time)
                    }
                }
            }
            throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
        }
    }
}
