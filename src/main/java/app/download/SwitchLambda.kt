/*
 * Packs twelve numbered two-argument callbacks and a default into one Function2, chosen by branch.
 * invoke casts p1, p2 and target to the types that branch expects, does the work and returns Unit;
 * a value of the wrong type makes the cast throw. The branches finish a download record, open
 * media action dialogs, delete bookmark or history rows inside database transactions and then
 * update adapters, scroll a report screen, and append a recommendation page. Others turn Moloco ad
 * creation results into a load or a failure on a loader, log a report outcome and schedule a sync,
 * or forward two lists onward. The only state a branch touches is the target object and the static
 * holders it reads.
 */
package app.download

import android.util.Log
import app.ads.AdReport
import app.ads.PlatformRequest
import app.ads.SyncConstants
import app.deeplink.dpToPx
import app.dialog.MediaActionDialog
import app.dispatch2.DispatchTask
import app.download.ui.ListDialogAction
import app.download.ui.ListUpdater
import app.download.ui.VideoListView
import app.player2.RecommendLoader
import app.player2.VideoFile
import functions.ValueConsumer
import cloud.model.FileInfo
import com.facebook.appevents.u40c6_2
import com.google.android.gms.ads.AdError
import com.quadevik.player.app.act.LpReportActivity
import com.quadevik.player.app.act.book.BookmarksListActivity
import com.quadevik.player.app.act.history.LpHistoryActivity
import com.quadevik.player.app.db.AppDatabase_Impl
import com.moloco.sdk.publisher.InterstitialAd
import com.moloco.sdk.publisher.MolocoAdError
import com.moloco.sdk.publisher.NativeAd
import com.moloco.sdk.publisher.RewardedInterstitialAd
import app.util.DatabaseHolder
import debug.DebugConfig
import downloader.DownloadResult
import app.download.DownloadTask
import executors.SyncExecutor
import app.feed.cards.HomeFragment
import kotlin.jvm.functions.Function2
import mediation.InterstitialLoader
import mediation.NativeLoader
import mediation.RewardedLoader
import model.BookmarkItem
import download.DownloadItem
import model.DownloadRecord
import model.VideoInfo
import persistence.DeletionAdapter
import reactive.SyncRequest

/**
 * Two-argument callback whose behaviour is chosen by [branch]; [target] is the object the chosen branch works on.
 */
class SwitchLambda(
    val target: Any?,
    val branch: Int,
) : Function2<Any?, Any?, Any?> {

    /**
     * The branch number fixed at construction decides how both arguments are read, so whoever
     * builds an instance must pair each branch with a target of the class that branch casts to.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (branch) {
            0 -> {
                val task = p1 as DownloadTask
                val result = p2 as DownloadResult
                // The finished task leaves AppSession.pendingTasks before anything else. An event
                // carrying the result's fileId and url, with its numeric fields zeroed, is
                // dispatched even when the url is empty.
                AppSession.pendingTasks.remove(task)
                val store = AppSession
                val record = target as DownloadRecord
                AppSession.dispatch(
                    DownloadEvent(
                        0,
                        result.fileId,
                        result.url,
                        0.0f,
                        0L
                    )
                )
                // Only a non-empty url replaces record.url and is saved; with an empty url the
                // record keeps its old url and is not written.
                if (result.url.isNotEmpty()) {
                    record.url = result.url
                    store.save(record)
                }
                Unit
            }
            1 -> {
                val listDialogAction = p1 as VideoInfo
                val bundle = p2 as Int
                val libraryFragment = target as HomeFragment
                // requireActivity throws when the fragment is not attached, so this branch must
                // run while the fragment is attached.
                val activity = libraryFragment.requireActivity()
                val overflowMenu = MediaActionDialog(activity, listDialogAction)
                // The binding is built from the fragment, the Int taken from p2 and the constant
                // 13, and is attached before show().
                overflowMenu.legacyBinding = u40c6_2(libraryFragment, bundle, 13)
                overflowMenu.show()
                Unit
            }
            2 -> {
                val bookmark = p1 as BookmarkItem
                val position = p2 as Int
                // When no database is available the delete is skipped, but the adapter row below
                // is still removed.
                val bookmarkDao = DatabaseHolder.getDatabase()?.getBookmarkDao()
                if (bookmarkDao != null) {
                    // Delete the bookmark row inside a transaction
                    val db = bookmarkDao.db
                    db.assertNotSuspendingTransaction()
                    // The transaction is marked successful only after the delete returns;
                    // endTransaction in finally then commits, or rolls back if the delete threw.
                    db.beginTransaction()
                    try {
                        val deletionAdapter = bookmarkDao.deletionAdapter
                        // The statement is taken from the adapter and handed back in finally, even
                        // if bind or execute throws.
                        val statement = deletionAdapter.acquire()
                        try {
                            deletionAdapter.bind(statement, bookmark)
                            statement.executeUpdateDelete()
                        } finally {
                            deletionAdapter.release(statement)
                        }
                        db.setTransactionSuccessful()
                    } finally {
                        db.endTransaction()
                    }
                }
                // The adapter is updated after the database delete, and whether or not that delete
                // ran.
                val activity = target as BookmarksListActivity
                activity.adapter.removeItem(position)
                val bookmarkAdapter = activity.adapter
                bookmarkAdapter.notifyItemRemoved(position)
                // Rows after the removed one shift up and are rebound. With 5 rows left and
                // position 2, remaining is 3 and positions 2 to 4 are refreshed; removing the last
                // row gives 0 and skips the call.
                val remaining = bookmarkAdapter.itemCount - position
                if (remaining > 0) {
                    bookmarkAdapter.notifyItemRangeChanged(position, remaining)
                }
                Unit
            }
            3 -> {
                val requestCode = p1 as Int
                val resultCode = p2 as Int
                val activityListener = target as LpReportActivity
                // Scrolls the report's scroll view down by 300 dp, converted to pixels by dpToPx.
                activityListener.binding.scrollView.scrollBy(0, 300.dpToPx())
                Unit
            }
            4 -> {
                val position = p1 as Int
                val historyItem = p2 as DownloadItem
                val historyAdapter = (target as LpHistoryActivity).adapter
                // Here the row leaves the adapter before the database delete, and the
                // notifications come only after it.
                historyAdapter.removeItem(position)
                val database = DatabaseHolder.getDatabase()
                if (database != null) {
                    val historyDao = database.getPlayHistoryDao()
                    if (historyDao != null) {
                        // Delete the history entry inside a transaction
                        val items = arrayOf(historyItem)
                        val historyDb = historyDao.db as AppDatabase_Impl
                        historyDb.assertNotSuspendingTransaction()
                        historyDb.beginTransaction()
                        try {
                            (historyDao.deletionAdapter as DeletionAdapter<DownloadItem>).handleMultiple(items)
                            historyDb.setTransactionSuccessful()
                        } finally {
                            historyDb.endTransaction()
                        }
                    }
                }
                historyAdapter.notifyItemRemoved(position)
                // Every position from the removed one to the end of the list is rebound.
                historyAdapter.notifyItemRangeChanged(position, historyAdapter.itemCount - position)
                Unit
            }
            5 -> {
                val childKeys = p1 as List<VideoFile>
                val parentKeys = p2 as FileInfo
                val resultSize = target as RecommendLoader
                // nextPageKey and hasMorePages are set on every call, even when the page brought
                // no videos.
                resultSize.nextPageKey = parentKeys
                resultSize.hasMorePages = true
                if (childKeys.isNotEmpty()) {
                    // Listeners are notified only when videos were added, and each one receives
                    // the whole accumulated playList, not just the new page.
                    resultSize.playList.addAll(childKeys)
                    for (listener in resultSize.seenIds) {
                        (listener as ValueConsumer).accept(resultSize.playList)
                    }
                }
                Unit
            }
            6 -> {
                val enterprisesListener = p1 as InterstitialAd?
                val mutableIndex = p2 as MolocoAdError.AdCreateError?
                val whiteBlueprint = target as InterstitialLoader
                // A creation error is checked first, so it produces a failure even if an ad object
                // also came back. A null ad with no error fails with code 103 in the mediation
                // domain.
                when {
                    mutableIndex != null -> whiteBlueprint.callback.onFailure(AdError(mutableIndex.errorCode, mutableIndex.description, "com.moloco.sdk"))
                    enterprisesListener == null -> whiteBlueprint.callback.onFailure(AdError(103, "Moloco ad object returned was null.",
                        "com.google.ads.mediation.moloco"))
                    else -> {
                        // The ad is stored on the loader before load starts, and the loader itself
                        // is passed as the load listener.
                        whiteBlueprint.ad = enterprisesListener
                        enterprisesListener.load(whiteBlueprint.context, whiteBlueprint)
                    }
                }
                Unit
            }
            7 -> {
                val triposListener = p1 as NativeAd?
                val result = p2 as MolocoAdError.AdCreateError?
                val bluePrint = target as NativeLoader
                // Unlike the interstitial and rewarded branches, the null ad is tested first: a
                // non-null ad is loaded even when an error arrived with it, and the error only
                // picks the failure's code and message when the ad is null.
                if (triposListener == null) {
                    val adError: AdError = if (result != null) {
                        AdError(result.errorCode, result.description, "com.moloco.sdk")
                    } else {
                        AdError(103, "Moloco ad object returned was null.", "com.google.ads.mediation.moloco")
                    }
                    bluePrint.callback.onFailure(adError)
                } else {
                    bluePrint.ad = triposListener
                    triposListener.load(bluePrint.context, bluePrint)
                }
                Unit
            }
            8 -> {
                val triposListener = p1 as RewardedInterstitialAd?
                val result = p2 as MolocoAdError.AdCreateError?
                val résidentiel = target as RewardedLoader
                when {
                    // Same order as the interstitial branch: a non-null error wins, then a null ad
                    // fails with code 103, otherwise the ad is stored and loaded.
                    result != null -> résidentiel.callback.onFailure(AdError(result.errorCode, result.description, "com.moloco.sdk"))
                    triposListener == null -> résidentiel.callback.onFailure(AdError(103, "Moloco ad object returned was null.",
                        "com.google.ads.mediation.moloco"))
                    else -> {
                        résidentiel.ad = triposListener
                        triposListener.load(résidentiel.context, résidentiel)
                    }
                }
                Unit
            }
            9 -> {
                val result = p1 as String
                val enterprisesListener = p2 as Boolean
                val jsonRefiner = target as AdReport
                val platform = jsonRefiner.platform
                // A true p2 means success: a message is logged only when debug logging is enabled,
                // and a sync request built from the report's timestamp and platform is submitted
                // on the background executor. A false p2 only logs the error.
                if (enterprisesListener) {
                    val _mutex = jsonRefiner.data.size
                    val _state = jsonRefiner.timestamp
                    // The message carries the report's platform, its data size, the result string
                    // from p1 and the timestamp shown as maxId.
                    val _mailboxes = "appevents cmm platform:${platform} count: $_mutex  result :${result}  maxId:${_state}"
                    if (DebugConfig.ENABLED) Log.i("network_disk", _mailboxes)
                    SyncRequest(PlatformRequest(_state, platform)).submit(SyncExecutor.BACKGROUND).schedule(SyncConstants.SYNC_TYPE, SyncConstants.SYNC_MODE)
                } else {
                    val _mailboxes = " appevents cmm error platform:${platform} ${result}"
                    if (DebugConfig.ENABLED) Log.i("network_disk", _mailboxes)
                }
                Unit
            }
            10 -> {
                val ingData = p1 as List<*>
                val edData = p2 as List<*>
                // target may be null; then nothing runs, otherwise both lists go through
                // unchanged.
                val callback = target as Function2<Any?, Any?, Any?>?
                callback?.invoke(ingData, edData)
                Unit
            }
            11 -> {
                val ingData = p1 as List<*>
                val edData = p2 as List<*>
                val listUpdater = target as ListUpdater
                // The lists are not applied here; a DispatchTask is posted to the updater's
                // handler, so the work runs later on that handler's thread.
                listUpdater.handler.post(DispatchTask(listUpdater, ingData, edData, 7))
                Unit
            }
            else -> {
                // Any branch number not listed above lands here, so it must get a DownloadRecord and an
                // Int.
                val data = p1 as model.DownloadRecord
                val position = p2 as Int
                val videoListView = target as VideoListView
                // The dialog opens on the list view's activity, and its menu binding carries the
                // view, the record, the position and a fixed 0, set before show().
                val dialog = MediaActionDialog(videoListView.activity, data)
                dialog.menuBinding = ListDialogAction(videoListView, data, position, 0)
                dialog.show()
                Unit
            }
        }
    }
}
