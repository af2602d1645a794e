package app.bookmarks2

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.quadevik.player.app.db.AppDatabase_Impl

/**
 * Either the DAO the database hands out as its download DAO, or the views of the player's "play
 * audit" strip (its LinearLayout root, icon and text), depending on the constructor.
 */
class VideoRecordDao {
    @JvmField
    val db: AppDatabase_Impl?

    @JvmField
    val root: View?

    @JvmField
    val icon: ImageView?

    @JvmField
    val text: TextView?

    constructor(db: AppDatabase_Impl) {
        this.db = db
        root = null
        icon = null
        text = null
    }

    constructor(root: LinearLayout, icon: ImageView, text: TextView) {
        db = null
        this.root = root
        this.icon = icon
        this.text = text
    }
}
