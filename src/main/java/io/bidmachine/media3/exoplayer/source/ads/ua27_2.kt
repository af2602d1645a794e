/*
 * Runs one deferred action per instance: the constructor captures an owner and two argument slots,
 * and run() picks a branch by kind, casts the slots to that branch's types and then either calls a
 * static helper or does the work inline. Kinds 0–5, 19–28 and the default branch only forward
 * their casts. The inline branches report player format events, store uid sources, record fetch
 * results, initialize two SDKs, save bookmarks, import a picked video, log performance metrics and
 * log sniffed videos. An instance keeps no state besides its four constructor values, and a
 * captured value of the wrong type throws ClassCastException only when run() executes.
 */
package io.bidmachine.media3.exoplayer.source.ads

import account.UidRegistry
import adstates.AdStateMap
import analytics.PlaybackAnalytics as EventCollector
import analytics.EventTime
import android.app.Activity
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Handler
import android.util.Log
import android.view.SurfaceView
import android.view.ViewGroup
import callbacks.ImportResultRunnable
import com.applovin.mediation.adapters.u127d_2
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.common.util.BiConsumer
import com.google.firebase.perf.v1.GaugeMetric
import com.google.firebase.perf.v1.NetworkRequestMetric
import com.google.firebase.perf.v1.PerfMetric
import com.google.firebase.perf.v1.TraceMetric
import com.inmobi.ads.InMobiAdRequestStatus
import com.inmobi.commons.core.configs.AdConfig
import com.inmobi.media.B6
import com.inmobi.media.Ca
import com.inmobi.media.Cd
import com.inmobi.media.Mc
import com.inmobi.media.Nd
import com.inmobi.media.Pc
import com.inmobi.media.Q0
import com.inmobi.media.Q5
import com.inmobi.media.Ya
import com.inmobi.media.d8
import com.inmobi.media.i2
import com.inmobi.media.ic
import com.inmobi.media.j8
import com.inmobi.media.mc
import com.inmobi.media.o2
import com.inmobi.media.x2
import com.inmobi.unifiedId.InMobiUnifiedIdInterface
import com.quadevik.player.app.TheApplication
import com.quadevik.player.app.db.AppDatabase
import com.quadevik.player.app.db.AppDatabase_Impl
import com.moloco.sdk.internal.u1ec7_2
import com.torvolia.core.api.TUSDK
import compat.SystemInfo
import config.AppConfig
import app.bookmarks2.Callback as LocalVideoDao
import app.bookmarks2.BookmarkDao as SavedItemDao
import app.bookmarks2.HistoryBinding as UidSourceDao
import app.util.DatabaseHolder as DatabaseProvider
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation as ReuseEvaluation
import common.LocalVideo
import model.BookmarkItem as SavedItem
import app.channel.UserIdEntity as UidSource
import events.EventInvocation
import fetch.FetchResponse
import fetch.FetchState
import fetch.FetchTask
import fetch.ResponseBody
import fetch.ResultMap
import fetch.ResultRegistry
import fetch.ResultTracker
import importer.ImportListener
import io.bidmachine.media3.common.Format
import io.bidmachine.media3.common.Timeline
import io.bidmachine.media3.common.VideoFrameProcessingException
import io.bidmachine.media3.common.VideoSize
import io.bidmachine.media3.exoplayer.DecoderReuseEvaluation
import io.bidmachine.media3.exoplayer.u37d0_2
import io.bidmachine.media3.exoplayer.video.CompositingVideoSinkProvider
import io.bidmachine.media3.exoplayer.video.VideoRendererEventListener
import io.bidmachine.media3.exoplayer.video.VideoSink
import io.bidmachine.media3.ui.PlayerView
import io.bidmachine.rendering.measurer.BaseCompositeMeasurer
import java.io.File
import kotlin.jvm.internal.Ref
import media.MediaFiles
import com.google.firebase.perf.v1.ApplicationProcessState as AppProcessState
import com.google.firebase.perf.v1.PerfMetric.Builder as PerfMetricBuilder
import org.json.JSONObject
import app.browser.BrowserStateUpdater as PageAction
import app.browser.BrowserController as PageController
import com.google.android.exoplayer2.Format as InputFormat
import playback.PlayerCore
import player.PlayerWrapper
import com.google.firebase.remoteconfig.internal.ConfigContainer as LookupResult
import app.video.VideoItem as SniffedVideo
import app.video.VideoSniffer
import app.video.VideoGroup
import app.ad.MapFiller as InitResultCallback
import androidx.room.RoomDatabase as BaseDatabase
import support.AudioEventRelay
import app.adapters.InsertionAdapter as EntityInserter
import app.callback.SnifferCallback
import support.VideoEventRelay
import com.google.firebase.perf.transport.TransportManager as MetricTransport
import utils.DisplayFormats
import utils.FileCopier

/**
 * Runs one of several deferred actions, chosen by [kind], with up to three captured objects.
 */
class ua27_2(
    @JvmField val owner: Any?,
    @JvmField val firstArg: Any?,
    @JvmField val secondArg: Any?,
    @JvmField val kind: Int,
) : Runnable {

    /**
     * Any kind outside 0–28 falls through to the else branch, so kind 29 or -1 runs the x2.a call
     * rather than failing.
     */
    override fun run() {
        when (kind) {
            0 -> {
                // Casts to nullable types let a null captured value reach the helper as null;
                // branches that cast to non-null types throw on null before doing any work.
                val timeline = secondArg as Timeline?
                ServerSideAdInsertionMediaSource.ệ(
                    owner as ServerSideAdInsertionMediaSource?,
                    firstArg as AdStateMap?,
                    timeline,
                )
            }
            1 -> {
                val size = secondArg as VideoSize?
                CompositingVideoSinkProvider.u36de_2.ệ(
                    owner as CompositingVideoSinkProvider.u36de_2?,
                    firstArg as VideoSink.Listener?,
                    size,
                )
            }
            // Kinds 1 and 2 take the same owner and listener types and differ only in the payload:
            // a VideoSize for kind 1 and a VideoFrameProcessingException for kind 2.
            2 -> {
                val error = secondArg as VideoFrameProcessingException?
                CompositingVideoSinkProvider.u36de_2.ਧ(
                    owner as CompositingVideoSinkProvider.u36de_2?,
                    firstArg as VideoSink.Listener?,
                    error,
                )
            }
            3 -> {
                val evaluation = secondArg as DecoderReuseEvaluation?
                VideoRendererEventListener.EventDispatcher.ች(
                    owner as VideoRendererEventListener.EventDispatcher?,
                    firstArg as Format?,
                    evaluation,
                )
            }
            4 -> {
                // This branch never runs the captured Runnable itself; it only passes it on with
                // the SurfaceView.
                val runnable = secondArg as Runnable?
                PlayerView.ua27_2.ች(owner as PlayerView.ua27_2?, firstArg as SurfaceView?, runnable)
            }
            5 -> {
                val runnable = secondArg as Runnable?
                BaseCompositeMeasurer.ệ(owner as BaseCompositeMeasurer?, firstArg as Handler?, runnable)
            }
            // Reports a video input format change to the player's event collector.
            6 -> {
                // The relay's playerWrapper must be a PlayerWrapper or the cast throws before any
                // event is sent.
                val relay = owner as VideoEventRelay
                val apiLevel = SystemInfo.apiLevel
                val player: PlayerCore = (relay.playerWrapper as PlayerWrapper).player
                val collector: EventCollector = player.eventCollector
                // The event time is created when run() executes, not when this runnable was built.
                val eventTime: EventTime = collector.createEventTime()
                // The video branch sends event id 1017 with 22 in the invocation, while audio kind
                // 10 sends 1009 with 10; the two branches are otherwise identical.
                val format = firstArg as InputFormat?
                val evaluation = secondArg as ReuseEvaluation?
                collector.sendEvent(eventTime, 1017, EventInvocation(eventTime, format, evaluation, 22))
            }
            // Stores the source of a uid for its platform, inserting or updating the row.
            7 -> {
                // These casts are non-null, so a null uid, source or platform throws before the
                // lock is taken.
                val uid = owner as String
                val source = firstArg as String
                val platform = secondArg as String
                // Holding UidRegistry.lock keeps two runnables of this kind from interleaving the
                // lookup and the write for the same uid and platform.
                synchronized(UidRegistry.lock) {
                    // Any empty string skips the write entirely; for example, platform "" leaves
                    // the table untouched.
                    if (uid.isNotEmpty() && source.isNotEmpty() && platform.isNotEmpty()) {
                        try {
                            val appTag = TheApplication.versionName
                            val database: AppDatabase? = DatabaseProvider.getDatabase()
                            // A null database or a null dao skips the write without any report.
                            if (database != null) {
                                val dao: UidSourceDao? = database.getUserSourceDao()
                                if (dao != null) {
                                    // Only the first matching row is considered, and firstOrNull()
                                    // yields null when none match, which leads to an insert.
                                    val existing = dao.findByUidAndPlatform(uid, platform).firstOrNull()
                                    if (existing == null) {
                                        // The new row gets id 0, and the constructor takes source
                                        // before uid.
                                        dao.insert(UidSource(0, source, uid, platform))
                                    } else if (existing.source != source) {
                                        // An existing row is written only when its source differs,
                                        // so rerunning with the same three values changes nothing.
                                        existing.source = source
                                        dao.update(existing)
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            // Exceptions are printed and dropped; leaving the synchronized block
                            // still releases the lock.
                            e.printStackTrace()
                        }
                    }
                }
            }
            8 -> {
                // The callback's target must be a FetchState; its currentKey is set even when the
                // response turns out to have no body.
                val callback: u37d0_2 = (owner as FetchTask).callback
                val key = firstArg as String?
                val state = callback.target as FetchState
                state.currentKey = key
                val response = secondArg as FetchResponse
                val body: ResponseBody? = response.body()
                val tracker: ResultTracker = state.tracker
                if (body != null) {
                    val registry: ResultRegistry = tracker.registry
                    val code = response.code()
                    val results: ResultMap = registry.results
                    // Bodies are keyed by response code, so a later response with the same code
                    // replaces the earlier body.
                    results.valuesByCode.put(code, body)
                    tracker.updated = true
                }
                // The updated flag is set only when a body was stored, but notifyChanged runs in
                // both cases.
                tracker.notifyChanged()
            }
            9 -> {
                val application = owner as TheApplication
                val initState = firstArg as u1ec7_2
                val callback = secondArg as InitResultCallback
                try {
                    // The flag is set and the callback receives true only after init returns. If
                    // init throws, the exception is dropped, the flag keeps its value and the
                    // callback is never called, so this path never passes false.
                    TUSDK.init(application, AppConfig.torvoliaAppId, AppConfig.torvoliaAppKey)
                    initState.ች = true
                    callback.invoke(true)
                } catch (e: Exception) {
                }
            }
            // Reports an audio input format change to the player's event collector.
            10 -> {
                val relay = owner as AudioEventRelay
                val apiLevel = SystemInfo.apiLevel
                val player: PlayerCore = (relay.playerWrapper as PlayerWrapper).player
                val collector: EventCollector = player.eventCollector
                val eventTime: EventTime = collector.createEventTime()
                val format = firstArg as InputFormat?
                val evaluation = secondArg as ReuseEvaluation?
                collector.sendEvent(eventTime, 1009, EventInvocation(eventTime, format, evaluation, 10))
            }
            11 -> {
                val context: Context = owner as TheApplication
                val callback = firstArg as InitResultCallback?
                val initState = secondArg as u1ec7_2?
                try {
                    // u127d_2 is built with 1 plus the captured callback and init state and serves
                    // as the completion listener. MobileAds.initialize returns before
                    // initialization completes.
                    MobileAds.initialize(context.applicationContext, u127d_2(1, callback, initState))
                    // Muting is applied right after initialize returns, without waiting for
                    // completion; an exception from either call is dropped.
                    MobileAds.setAppMuted(true)
                } catch (e: Exception) {
                }
            }
            // Inserts the item built by the factory unless the predicate reports it as already stored.
            12 -> {
                // Only the Function1 type is checked at runtime, so a wrong parameter or return
                // type fails only when the predicate is invoked.
                val alreadyStored = owner as (SavedItemDao) -> Boolean
                val dao = firstArg as SavedItemDao
                // The factory is called only when the predicate returns false, so no item is built
                // for one already stored.
                if (!alreadyStored.invoke(dao)) {
                    val items = arrayOf((secondArg as () -> Any?).invoke() as SavedItem)
                    val database: BaseDatabase = dao.database
                    // Room throws here when called inside a suspending transaction. The begin,
                    // setTransactionSuccessful and end sequence commits only if insert returns,
                    // and finally ends the transaction either way, which rolls back after an
                    // exception.
                    database.assertNotSuspendingTransaction()
                    database.beginTransaction()
                    try {
                        dao.inserter.insert(items)
                        database.setTransactionSuccessful()
                    } finally {
                        database.endTransaction()
                    }
                }
            }
            // Copies the picked video into app storage and registers it in the local video table.
            13 -> {
                // The listener gets ImportResultRunnable posted to the main handler with 0 when
                // the copy fails, 1 after saving and 2 when any exception reaches the outer catch.
                val context: Context = owner as Activity
                val uri = firstArg as Uri
                val listener = secondArg as ImportListener?
                try {
                    val uriString = uri.toString()
                    val file: File = MediaFiles.createTargetFile(context, uriString)
                    // A failed copy posts 0 and skips the metadata query and the database.
                    if (!FileCopier.copy(context, file, uri)) {
                        TheApplication.mainHandler.post(ImportResultRunnable(listener, 0))
                    } else {
                        val cursor: Cursor? = context.contentResolver.query(uri, null, null, null, null)
                        // A null or empty cursor saves nothing and posts no result, though the
                        // copied file remains.
                        if (cursor != null && cursor.moveToFirst()) {
                            var size = 0L
                            val duration = try {
                                // A missing duration column falls back to 0 instead of aborting
                                // the import.
                                cursor.getLong(cursor.getColumnIndexOrThrow("duration"))
                            } catch (e: Exception) {
                                e.printStackTrace()
                                0L
                            }
                            val name = MediaFiles.getString(cursor, "_display_name")
                            val resolution = MediaFiles.getString(cursor, "resolution")
                            try {
                                // A missing _size column leaves size at 0, and the import
                                // continues.
                                size = cursor.getLong(cursor.getColumnIndexOrThrow("_size"))
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            val appTag = TheApplication.versionName
                            val database: AppDatabase? = DatabaseProvider.getDatabase()
                            val countDao: LocalVideoDao? = database?.getUserSubPopDao()
                            // A name already in the table gets the current time appended.
                            val displayName = if ((countDao?.countByName(name) ?: 0) > 0) {
                                // For example, name "a" with current time 5 is stored as "a(5)". A
                                // null database counts as zero matches and keeps the plain name.
                                name + "(" + System.currentTimeMillis() + ")"
                            } else {
                                name
                            }
                            val absolutePath = file.absolutePath
                            val currentTimeMillis = System.currentTimeMillis()
                            // Duration is multiplied by 1000 before storing, so 42 becomes 42000.
                            // The added time comes from a second currentTimeMillis call, separate
                            // from the one used for the name suffix.
                            val video = LocalVideo(0, absolutePath, displayName, size, duration * 1000, resolution, currentTimeMillis)
                            val insertDatabase: AppDatabase? = DatabaseProvider.getDatabase()
                            val insertDao: LocalVideoDao? = insertDatabase?.getUserSubPopDao()
                            if (insertDao != null) {
                                val videos = arrayOf(video)
                                // If the DAO's database is not AppDatabase_Impl, the cast throws,
                                // the outer catch runs and 2 is posted.
                                val transactionDatabase: BaseDatabase = insertDao.database as AppDatabase_Impl
                                transactionDatabase.assertNotSuspendingTransaction()
                                transactionDatabase.beginTransaction()
                                try {
                                    (insertDao.inserter as EntityInserter).insert(videos)
                                    transactionDatabase.setTransactionSuccessful()
                                } finally {
                                    transactionDatabase.endTransaction()
                                }
                            }
                            // 1 is posted even when insertDao was null and nothing was stored.
                            TheApplication.mainHandler.post(ImportResultRunnable(listener, 1))
                        }
                        // Closing only happens on the non-exception path; a cursor that failed
                        // moveToFirst is closed here too.
                        cursor?.close()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    TheApplication.mainHandler.post(ImportResultRunnable(listener, 2))
                }
            }
            14 -> {
                // Kinds 14, 15 and 16 differ only in which metric field the new builder gets, so
                // each log call carries exactly one metric.
                val transport = owner as MetricTransport
                val builder: PerfMetricBuilder = PerfMetric.newBuilder()
                builder.setGaugeMetric(firstArg as GaugeMetric?)
                transport.log(builder, secondArg as AppProcessState?)
            }
            15 -> {
                val transport = owner as MetricTransport
                val builder: PerfMetricBuilder = PerfMetric.newBuilder()
                builder.setTraceMetric(firstArg as TraceMetric?)
                transport.log(builder, secondArg as AppProcessState?)
            }
            16 -> {
                val transport = owner as MetricTransport
                val builder: PerfMetricBuilder = PerfMetric.newBuilder()
                builder.setNetworkRequestMetric(firstArg as NetworkRequestMetric?)
                transport.log(builder, secondArg as AppProcessState?)
            }
            17 -> {
                // The listener is only checked for null and is never called; with no listener
                // nothing is built or logged.
                if ((owner as VideoSniffer).listener != null) {
                    val sniffer = (secondArg as Ref.ObjectRef<*>).element as VideoGroup
                    val video = firstArg as SniffedVideo
                    // The message is built whenever a listener exists but logged only when
                    // AppConfig.debug is true.
                    val message = "\u83b7\u53d6\u5230\u89c6\u9891 -> " + video.name + " " +
                        DisplayFormats.formatDecimal(video.timestamp, "#.00") + " " +
                        DisplayFormats.formatSize(true, video.downloadedBytes) + " " +
                        video.width + "x" + video.height
                    if (AppConfig.debug) {
                        Log.i("network_disk", message)
                    }
                }
            }
            // Unlike kind 17, the group arrives directly rather than inside an ObjectRef, and the
            // listener's controller is used after logging.
            18 -> {
                val callback: SnifferCallback? = (owner as VideoSniffer).listener
                if (callback != null) {
                    val video = firstArg as SniffedVideo
                    val sniffer = secondArg as VideoGroup
                    val message = "\u83b7\u53d6\u5230\u89c6\u9891size -> " + video.name + " " +
                        DisplayFormats.formatDecimal(video.timestamp, "#.00") + " " +
                        DisplayFormats.formatSize(true, video.downloadedBytes) + " " +
                        video.width + "x" + video.height
                    if (AppConfig.debug) {
                        Log.i("network_disk", message)
                    }
                    // The controller must be a PageController or the cast throws. A PageAction
                    // built with that controller and 1 is handed to runOnMainThread whether or not
                    // debug logging ran.
                    val controller = callback.controller as PageController
                    controller.runOnMainThread(PageAction(controller, 1))
                }
            }
            // Both arguments are cast to non-null types, so a null for either throws before accept
            // is called.
            19 -> {
                (owner as BiConsumer<String?, LookupResult?>).accept(firstArg as String, secondArg as LookupResult)
            }
            20 -> {
                val b6 = firstArg as B6?
                val json = secondArg as JSONObject?
                Ca.a(owner as Ca?, b6, json)
            }
            // Unlike the other forwarding branches, this one casts the owner to
            // AdConfig.WebAssetCacheConfig even though the helper is called on Cd.
            21 -> {
                val cd = firstArg as Cd?
                val context = secondArg as Context?
                Cd.a(owner as AdConfig.WebAssetCacheConfig?, cd, context)
            }
            22 -> {
                val mcValue = firstArg as Mc?
                val status = secondArg as InMobiAdRequestStatus?
                Mc.a(owner as Q0?, mcValue, status)
            }
            23 -> {
                val json = firstArg as JSONObject?
                val error = secondArg as Error?
                Pc.b(owner as InMobiUnifiedIdInterface?, json, error)
            }
            24 -> {
                val function = firstArg as Function0<*>?
                val function1 = secondArg as Function1<*, *>?
                Q0.a(owner as Q0?, function, function1)
            }
            25 -> {
                val ya = firstArg as Ya?
                val context = secondArg as Context?
                Q5.a(owner as Q5?, ya, context)
            }
            26 -> {
                val j8Value = firstArg as j8?
                val group = secondArg as ViewGroup?
                d8.a(owner as d8?, j8Value, group)
            }
            // Here the owner is a String, passed as ic.c's first argument.
            27 -> {
                val map = firstArg as Map<*, *>?
                val mcValue = secondArg as mc?
                ic.c(owner as String?, map, mcValue)
            }
            // o2.a receives the owner cast to i2, not to o2.
            28 -> {
                val o2Value = firstArg as o2?
                val handler = secondArg as Handler?
                o2.a(owner as i2?, o2Value, handler)
            }
            else -> {
                // This default branch also catches every unlisted kind, so a mistyped kind reaches
                // x2.a with whatever the two slots hold.
                val group = firstArg as ViewGroup?
                val nd = secondArg as Nd?
                x2.a(owner as x2?, group, nd)
            }
        }
    }
}
