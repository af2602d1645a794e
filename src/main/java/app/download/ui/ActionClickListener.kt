/*
 * Handles two buttons of the download tab, chosen by action: 0 asks for confirmation through a
 * dialog whose callback is a ConfirmListener on the same tab, and any other value toggles all
 * downloads. The toggle branch reads adapter.hasActiveItems once. It then either stops everything
 * or restarts everything, in both cases updating the in-memory records, the stored rows and
 * DownloadTaskManager. Finally it redraws the list and switches edit mode to the opposite of that
 * reading.
 */
package app.download.ui

import android.annotation.SuppressLint
import android.view.View
import app.dialog.ConfirmDialog2
import model.DownloadRecord
import app.download.AppSession
import app.download.DownloadTaskManager
import com.facebook.appevents.u30ac_2
import com.quadevik.player.app.db.AppDatabase_Impl
import com.moloco.sdk.acm.db.AppDatabaseStatement
import persistence.RoomConnection
import persistence.SharedStatement

class ActionClickListener(private val tabView: DownloadTabView, private val action: Int) : View.OnClickListener {
    @SuppressLint("NotifyDataSetChanged")
    override fun onClick(v: View?) {
        with (tabView) {
            when(action) {
                0 -> {
                    val message = act.getString(2131952139)
                    val dialog = ConfirmDialog2(act, message)
                    dialog.pendingCallback = ConfirmListener(this, 1)
                    dialog.show()
                }
                else -> {
                    // Read once before any status changes, so both branches below and the mode
                    // switch follow the state at the moment of the click.
                    val allSelected = adapter.hasActiveItems
                    if (allSelected) {
                        AppSession.cancel()
                        AppSession.getMraidController()?.deleteByType(2)
                        AppSession.getMraidController()?.deleteByType(0)
                        DownloadTaskManager.refresh()
                        // Only statuses 0 and 2 move: a record with status 0 or 2 becomes 3, while
                        // any other value, such as 1, is kept as it is.
                        adapter.items?.forEach {
                            it as DownloadRecord
                            it.status = if (it.status == 0 || it.status == 2) 3 else it.status
                        }
                    } else {
                        adapter.items?.forEach {
                            (it as DownloadRecord).status = 2
                        }
                        // Records kept by AppSession outside the visible adapter list are
                        // restarted too, each set to 2 before resumeDownload is called with it.
                        AppSession.otherRecords.forEach {
                            it.status = 2
                            AppSession.resumeDownload(it)
                        }
                        val dao = AppSession.getMraidController()
                        if (dao != null) {
                            val database: RoomConnection = dao.context as AppDatabase_Impl
                            database.assertNotMainThread()
                            val statement: SharedStatement = dao.mraidBridge as AppDatabaseStatement
                            // The shared statement gets 2 at parameter 1 and 1 at parameter 2,
                            // then runs as an update inside a transaction.
                            val bound = statement.acquire()
                            bound.bindLong(1, 2)
                            bound.bindLong(2, 1)
                            database.beginTransaction()
                            try {
                                bound.executeUpdateDelete()
                                database.setTransactionSuccessful()
                            } finally {
                                database.endTransaction()
                                statement.release(bound)
                            }
                        }
                        DownloadTaskManager.refresh()
                    }
                    adapter.notifyDataSetChanged()
                    // Passes the opposite of the earlier reading, so the mode follows whichever
                    // branch ran.
                    setEditMode(!allSelected)
                    u30ac_2.ᔇ("downloadpage_start_and")
                }
            }

        }
    }
}
