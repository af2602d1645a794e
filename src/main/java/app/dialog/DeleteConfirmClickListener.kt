package app.dialog

import android.view.View
import app.feed.cards.HomeFragment
import app.util.DatabaseHolder
import com.facebook.appevents.u40c6_2
import model.VideoInfo
import java.io.File

/**
 * Buttons of the delete confirmation for a local video: kind 0 deletes the video's file and its
 * row of table_import_data and, when the dialog was opened from the video list, drops its row
 * there (the pending callback holds the list fragment and the row); kind 1 only closes the dialog.
 */
class DeleteConfirmClickListener(val dialog: ConfirmDialog2, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.cancel()
        if (kind == 0) {
            val video = dialog.payload as VideoInfo
            val file = File(video.path)
            if (file.exists()) {
                file.delete()
            }
            DatabaseHolder.getDatabase()?.userSubPopDao()?.delete(video)
            val holder = dialog.pendingCallback as u40c6_2?
            if (holder != null) {
                val adapter = (holder.㰄 as HomeFragment).getAdapter()
                adapter.removeItem(holder.㣑)
                adapter.notifyItemRemoved(holder.㣑)
            }
        }
    }
}
