package app.bookmarks2

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase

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
}
