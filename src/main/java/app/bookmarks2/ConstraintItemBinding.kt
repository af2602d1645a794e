package app.bookmarks2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.quadevik.player.R
import adapters.DeleteOrUpdateAdapter
import com.moloco.sdk.acm.db.AppDatabaseStatement
import com.quadevik.player.app.db.AppDatabase_Impl

/**
 * Three things under one name, by constructor: the play-history DAO of the database; the views of
 * a swipeable bookmark row (root, mask, thumbnail, content layout, two texts, remove button); and
 * the video list row inflated from item_video_list (thumbnail, play icon, name, meta line, more
 * button).
 */
class ConstraintItemBinding {
    lateinit var db: AppDatabase_Impl

    /** Deletes the play-history rows of one path (DAO). */
    val deleteByPathStatement: AppDatabaseStatement by lazy { AppDatabaseStatement(db, 21) }

    /** Deletes play-history rows (download.DownloadItem) by id (DAO). */
    val deletionAdapter: DeleteOrUpdateAdapter by lazy { DeleteOrUpdateAdapter(db, 12) }

    lateinit var root: View

    // bookmark row
    @JvmField
    var contentView: Any? = null
    @JvmField
    var icon: Any? = null
    @JvmField
    var infoLayout: Any? = null
    @JvmField
    var titleText: Any? = null
    @JvmField
    var subtitleText: Any? = null
    @JvmField
    var actionText: Any? = null

    // video list row
    lateinit var ivVideo: ImageView
    lateinit var ivPlay: ImageView
    lateinit var tvName: TextView
    lateinit var tvMeta: TextView
    lateinit var ivMore: ImageView

    constructor(db: AppDatabase_Impl) {
        this.db = db
    }

    /** The swipeable bookmark row; kind tells which row layout the views came from. */
    constructor(root: View, mask: View, thumb: ImageView, content: View, desc: TextView, name: TextView, remove: TextView, kind: Int) {
        this.root = root
        contentView = mask
        icon = thumb
        infoLayout = content
        titleText = desc
        subtitleText = name
        actionText = remove
    }

    /** Deletes every play-history row (DAO). */
    fun deleteAll() {
        val db = this.db
        db.assertNotSuspendingTransaction()
        val stmt = db.compileStatement("DELETE FROM table_play_history")
        db.beginTransaction()
        try {
            stmt.executeUpdateDelete()
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    private constructor(root: View, ivVideo: ImageView, ivPlay: ImageView, tvName: TextView, tvMeta: TextView, ivMore: ImageView) {
        this.root = root
        this.ivVideo = ivVideo
        this.ivPlay = ivPlay
        this.tvName = tvName
        this.tvMeta = tvMeta
        this.ivMore = ivMore
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ConstraintItemBinding {
            val root = inflater.inflate(R.layout.item_video_list, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(root: View): ConstraintItemBinding {
            var id = R.id.iv_video
            val ivVideo = root.findViewById<ImageView>(id)
            if (ivVideo != null) {
                id = R.id.iv_play
                val ivPlay = root.findViewById<ImageView>(id)
                if (ivPlay != null) {
                    id = R.id.tv_name
                    val tvName = root.findViewById<TextView>(id)
                    if (tvName != null) {
                        id = R.id.tv_meta
                        val tvMeta = root.findViewById<TextView>(id)
                        if (tvMeta != null) {
                            id = R.id.iv_more
                            val ivMore = root.findViewById<ImageView>(id)
                            if (ivMore != null) {
                                return ConstraintItemBinding(root, ivVideo, ivPlay, tvName, tvMeta, ivMore)
                            }
                        }
                    }
                }
            }
            throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
        }
    }
}
