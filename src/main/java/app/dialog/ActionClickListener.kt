/*
 * Handles clicks on the buttons of a FileDetailDialog, with the kind given at construction
 * choosing the action. Every branch first cancels the dialog and then reads the dialog's file,
 * uid, linkId, platform and from fields. Kind 0 hands the file to the dialog's callback, and 1
 * only closes. Kind 2 starts a download or asks for confirmation, 3 opens a landing screen, and
 * any other kind runs a bookmark worker on a new thread.
 */
package app.dialog

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import app.ads.AdManager
import app.billing.MultiLambda
import app.bookmarks.BookmarkWorker
import app.bookmarks2.LabelRequest
import app.util.DatabaseHolder
import app.deeplink.ByteTransform
import app.download.AppSession
import app.main.StartupGate
import api.ApiHost
import app.player2.AnalyticsParams
import app.session.SessionGuard
import netdisk.MetaInfoBuilder
import netdisk.ParamMapFiller
import app.transfer.DownloadCallback

// One listener class serves all buttons of the file dialog; kind selects the action.
class ActionClickListener(val owner: FileDetailDialog, val kind: Int) : View.OnClickListener {

	override fun onClick(view: View?) {
		val dialog = owner
		val file = dialog.file
		when (kind) {
			0 -> {
				dialog.cancel()
				val callback = dialog.callback
				// When no callback is set, the click only closes the dialog.
				if (callback != null) {
					callback(file)
				}
			}
			1 -> {
				dialog.cancel()
			}
			2 -> {
				dialog.cancel()
				val state = AppSession.downloadState(file)
				val context = dialog.hostContext
				// A download state of 0 starts a new download. A state of 1 opens a confirmation
				// dialog whose confirm action is FileDetailAction(dialog, 1). Any other state does
				// nothing beyond closing.
				if (state != 0) {
					if (state == 1) {
						val message = context.getString(2131952142)
						val confirmDialog = MessageDialog(context, message)
						confirmDialog.onConfirm = FileDetailAction(dialog, 1)
						confirmDialog.show()
					}
				} else {
					// A missing active network, or any exception thrown while querying it, counts
					// as unavailable and leads to the toast branch.
					val available = try {
						(context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo?.isAvailable ?: false
					} catch (e: Exception) {
						false
					}
					if (available) {
						StartupGate.enableAndNotify()
						val fileId = file.fileId
						val userId = dialog.uid
						val linkId = dialog.linkId
						val platform = dialog.platform
						val info = LabelRequest()
						info.root = userId
						info.linkId = linkId
						info.platform = platform
						if (SessionGuard.isActive()) {
							SessionGuard.reset()
						}
						// A null fileId is passed as an empty string, and the LabelRequest
						// carrying uid, linkId and platform travels inside the DownloadCallback.
						AppSession.startDownload(
							fileId ?: "", userId, platform, 0,
							DownloadCallback(1, file, info)
						)
						val adManager = AdManager
						adManager.loadDownloadAd("download")
						val tracking = AnalyticsParams("", "", ApiHost.host)
						tracking.scene = "download"
						tracking.assignFileOrLinkId(linkId)
						tracking.assignChannelOrUserId(userId)
						tracking.assignPlatform(platform)
						// The host context must be an Activity here, or the cast throws after the
						// download has already started.
						adManager.showDownloadAd(context as Activity, tracking, null)
						com.facebook.appevents.u30ac_2.Å("download_click_and", dialog.from)
					} else {
						ByteTransform.showToast(2131952147, false)
					}
				}
			}
			3 -> {
				dialog.cancel()
				// Maps from to a landing kind: search_video, channel and search_folder pass
				// through unchanged, and anything else becomes landpage. For example, from =
				// "home" gives "landpage".
				var kind = "search_video"
				if (dialog.from != "search_video") {
					if (dialog.from == "channel") {
						kind = "channel"
					} else if (dialog.from == "search_folder") {
						kind = "search_folder"
					} else {
						kind = "landpage"
					}
				}
				DatabaseHolder.openLanding(dialog.hostContext as Activity, file, dialog.uid, dialog.linkId, kind, dialog.platform)
			}
			else -> {
				dialog.cancel()
				var r0 = ""
				// An already bookmarked file runs a BookmarkWorker in mode 3. Otherwise the worker
				// runs only when both the database and its user-channel DAO exist, so a missing
				// database skips it without notice.
				if (dialog.bookmarked) {
					val fileId = file.fileId
					if (fileId != null) {
						r0 = fileId
					}
					val worker = BookmarkWorker(r0, dialog.platform, 3)
					Thread(worker).start()
				} else {
					val linkId = dialog.linkId
					val userId = dialog.uid
					val platform = dialog.platform
					val fileId = file.fileId
					if (fileId != null) {
						r0 = fileId
					}
					val requestBody = ParamMapFiller(r0, platform, 0)
					val observer = MetaInfoBuilder(file, linkId, userId, r0, platform)
					val database = DatabaseHolder.getDatabase()
					val dao = if (database != null) database.getUserChannelDao() else null
					if (dao != null) {
						val worker = io.bidmachine.media3.exoplayer.source.ads.ua27_2(requestBody, dao, observer, 12)
						Thread(worker).start()
					}
				}
				// Any from containing "search", such as "search_folder", is reported as "search".
				// The toast text is chosen from bookmarked as it was read before the worker
				// started, and this branch never changes that field.
				var from = dialog.from
				if (dialog.from.contains("search")) {
					from = "search"
				}
				com.bumptech.glide.u36de_2.ᩌ(if (dialog.bookmarked) 2131952238 else 2131952100)
				com.facebook.appevents.u30ac_2.ᾴ("bookmarks_add_and", MultiLambda(dialog, from))
			}
		}
	}
}
