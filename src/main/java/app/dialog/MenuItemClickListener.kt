/*
 * Dispatches taps on the local-file MediaActionDialog rows by kind. Every branch cancels the menu
 * first. Rename, details and delete then open a follow-up dialog on the same context, and the last
 * branch toggles the bookmark on background threads and reports the action.
 */
package app.dialog

import android.view.View
import com.quadevik.player.app.TheApplication
import com.quadevik.player.app.db.AppDatabase
import app.util.DatabaseHolder as DatabaseProvider
import model.VideoInfo
import rename.RenameDialog

class MenuItemClickListener(
    @JvmField val dialog: MediaActionDialog,
    @JvmField val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val dialog = this.dialog
        when (kind) {
            0 -> dialog.cancel()

            1 -> {
                dialog.cancel()
                val source = dialog.info as VideoInfo
                val context = dialog.dialogContext
                val renameDialog = RenameDialog(context, source)
                // Rename and delete both receive the menu's legacyBinding as their callback
                // object, cast to the same type.
                renameDialog.callback = dialog.legacyBinding as com.facebook.appevents.u40c6_2?
                renameDialog.show()
            }

            2 -> {
                dialog.cancel()
                val source = dialog.info as VideoInfo
                val context = dialog.dialogContext
                VideoDetailsDialog(context, source).show()
            }

            3 -> {
                dialog.cancel()
                val source = dialog.info as VideoInfo
                val context = dialog.dialogContext
                val confirmDialog = ConfirmDialog2(context, source)
                confirmDialog.pendingCallback = dialog.legacyBinding as com.facebook.appevents.u40c6_2?
                confirmDialog.show()
            }

            else -> {
                dialog.cancel()
                // isBookmarked is read before any background work starts, and nothing here changes
                // it. So the branch taken, the resource chosen below and the reported value all
                // follow the state from before the tap.
                val bookmarked = dialog.isBookmarked
                val source = dialog.info as VideoInfo
                if (!bookmarked) {
                    val insertTask = com.ironsource.sdk.controller.u3408_2(source, 14)
                    val doneTask = androidx.activity.u36de_2(source, 10)
                    // If the database or its fileDao is unavailable, no insert thread starts, but
                    // the two calls after this block still run.
                    val database: AppDatabase? = DatabaseProvider.getDatabase()
                    val dao = database?.fileDao()
                    if (dao != null) {
                        val runnable = io.bidmachine.media3.exoplayer.source.ads.ua27_2(insertTask, dao, doneTask, 12)
                        // Both branches start a new Thread, so the stored bookmark changes after
                        // onClick has returned.
                        Thread(runnable).start()
                    }
                } else {
                    val runnable = io.bidmachine.media3.ui.u41e9_2(source, 23)
                    Thread(runnable).start()
                }
                com.bumptech.glide.u36de_2.ᩌ(if (dialog.isBookmarked) 2131952238 else 2131952100)
                // The event's parameters come from FileBookmarkToggleCallback kind 1, which reads
                // the same pre-tap isBookmarked.
                com.facebook.appevents.u30ac_2.ᾴ("bookmarks_add_and", FileBookmarkToggleCallback(dialog, 1))
            }
        }
    }
}
