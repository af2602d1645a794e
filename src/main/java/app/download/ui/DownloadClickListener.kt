/*
 * Handles taps on a download row from DownloadAdapter, reaching the owning DownloadTabView through
 * adapter.onItemClickListener; when that listener is null, nothing happens. Type 0 opens a
 * ConfirmDialog2 whose callback is DeleteCallback(owner, record, position, 1). Any other type
 * switches on record.status. Status 0 or 2 becomes 3 and the task is cancelled. Status 3 or 4
 * becomes 2 and is handed to AppSession.resumeDownload only when the network is available; without
 * a network a toast is shown and the status is left as it was. After a change, only this position
 * is redrawn, and any other status is ignored.
 */
package app.download.ui

import android.content.Context
import android.view.View
import app.dialog.ConfirmDialog2
import app.download.AppSession
import app.download.DownloadTaskManager
import downloadtab.DeleteCallback
import model.DownloadRecord
import app.deeplink.ByteTransform
import extensions.isNetworkAvailable

class DownloadClickListener(val adapter: DownloadAdapter, val record: DownloadRecord, val position: Int, val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                val onItemClickListener = adapter.onItemClickListener
                if (onItemClickListener != null) {
                    // The owner is cast to DownloadTabView, so any other owner throws
                    // ClassCastException.
                    val owner = onItemClickListener.owner as DownloadTabView

                    val dialog = ConfirmDialog2(owner.act, owner.act.getString(2131952142))
                    dialog.pendingCallback = DeleteCallback(owner, record, position, 1)
                    dialog.show()

                }
            }
            else -> {
                val onItemClickListener = adapter.onItemClickListener
                if (onItemClickListener != null) {

                    val state = record.status
                    val fileId = record.fileId

                    val owner = onItemClickListener.owner as DownloadTabView

                    when (state) {
                        0, 2 -> {

                            // The in-memory record, the stored row and any AppSession record with
                            // the same fileId all end up at 3. The DAO call passes 3 with the
                            // fileId, and both the stored and session updates are skipped when
                            // getMraidController returns null.
                            record.status = 3
                            DownloadTaskManager.cancelTask(fileId)

                            val downloadInfoDao = AppSession.getMraidController()
                            if (downloadInfoDao != null) {
                                downloadInfoDao.deleteByIdAndUrl(3, fileId)
                                val downloadEvent = AppSession.findRecord(fileId)
                                if (downloadEvent != null) {
                                    downloadEvent.status = 3
                                }
                            }

                            owner.adapter.notifyItemChanged(position)
                        }
                        3 -> {
                            val activity = owner.act
                            val context: Context = activity
                            if (isNetworkAvailable(context)) {
                                // continue download
                                record.status = 2
                                AppSession.resumeDownload(record)
                                owner.adapter.notifyItemChanged(position)
                            } else {
                                ByteTransform.showToast(2131952147, false)
                            }
                        }
                        // Uses the same resume path as status 3, and on success also passes the
                        // string download_retry_click_and to a further call.
                        4 -> {
                            val activity = owner.act
                            val context: Context = activity
                            if (isNetworkAvailable(context)) {
                                record.status = 2
                                AppSession.resumeDownload(record)

                                owner.adapter.notifyItemChanged(position)

                                com.facebook.appevents.u30ac_2.ᔇ("download_retry_click_and")
                            } else {
                                ByteTransform.showToast(2131952147, false)
                            }
                        }
                    }
                }
            }
        }
    }
}
