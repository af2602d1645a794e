/*
 * Routes many unrelated listener and interface callbacks through a single class, choosing each
 * behaviour by the integer tag. Each constructor pairs a tag with the payload object that tag's
 * branches cast and work on, so a tag must only be used with the payload type its branches expect,
 * or the cast fails at call time. Most members are short adapters that unpack the payload and
 * forward to it, while the DASH load callbacks hold the longer logic: they merge refreshed
 * manifests, decide on retries and start clock-sync loads. The buffer-pool methods and the
 * provider-client methods each share one payload across calls.
 */
package app.dispatch

import android.content.ContentProviderClient
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.RemoteException
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.TextView

import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.facebook.appevents.u30ac_2
import com.quadevik.player.app.act.channel.ChannelInfo
import com.quadevik.player.app.act.channel.LpCmmChannelOpenActivity
import com.quadevik.player.app.act.channel.LpUserChannelInfoActivity
import com.quadevik.player.app.act.channel.cmm.LpCmmOpenDirActivity
import com.quadevik.player.app.act.search.LpCmmSearchActivity
import com.quadevik.player.app.act.subs.SubsOpenParams

import java.io.FileNotFoundException
import java.io.IOException
import java.io.StringWriter
import java.lang.reflect.Field
import java.util.ArrayDeque
import java.util.Collections
import java.util.Objects
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

import upstream.CleartextNotPermittedError
import upstream.DataSourceError
import upstream.LoadCallback
import upstream.LoadRunner
import upstream.LoadTask
import upstream.ParsingLoad
import upstream.UnexpectedLoadError

import errors.StaleManifestError

import app.adapters.BannerLoadCallback
import app.adapters.DualValue
import app.adapters.ProviderPair

import checks.Checks
import media.MediaUtil

import androidx.appcompat.view.menu.MenuBuilder.Callback as MenuCallback
import menu.MenuModel

import app.feed.cards.ListState as ChannelCardHolder
import app.feed.cards.HomeController
import app.feed.cards.ItemWrapper

import units.ByteUnits

import app.dispatch2.ParseFailure

import databinding.DownloadTabViews

import app.player2.RecommendLoader
import app.player2.SlidingPanel
import app.player2.VideoFile
import app.player2.VideoPlayer
import app.player2.highlightRes
import app.player2.selectedPosition

import app.deeplink.toImageItem

import app.download.ui.DownloadFragment

import cloud.model.FileInfo
import cloud.model.RandomRecommend

import viewcompat.InsetsControllerApi30
import viewcompat.InsetsListener
import viewcompat.WindowInsetsWrapper

import actionbar.ToolbarMenuHost

import search.ListHolder
import search.SearchRecommendHolder

import channel.ChannelActionListener
import links.ChannelLinkListener
import app.widget.OnItemClickListener
import functions.ValueConsumer
import fonts.ContentQueryWrapper
import subtitle.SubtitleSource

import callbacks.PurchaseCallback
import debug.DebugConfig
import dash.DashSource
import dash.IsoTimeParser
import dash.UtcTimingCallback
import loading.LoadInfo
import manifest.MediaManifest
import retry.Backoff
import parser.ClockSource
import parser.XsDateParser
import pool.PooledBuffer
import transport.ExecutorModule
import transport.TransportComponent
import di.CachedProviders
import di.InstanceProvider
import provider.ContextValueProvider
import config.SchemaProvider
import scheduling.RuntimeFactory
import scheduling.Uploader
import scheduling.WorkInitializer
import scheduling.WorkScheduler
import json.JsonEncoder
import json.JsonSettings
import history.WatchHistory
import bookmark.BookmarkTask
import async.Tasks
import tracking.BookmarkEventParams
import web.WebLauncher
import coordinator.BehaviorLayoutParams
import text.TextViewHelper
import compat.InsetsControllerLegacy
import threads.NamedThreadFactory
import loader.RetryAction

/**
 * Shared callback object; [tag] selects which behaviour a callback runs and
 * [payload] holds the object that behaviour works on.
 */
class TaggedDispatcher : ValueConsumer, ContentQueryWrapper, SubtitleSource, InsetsListener,
        CompletionListener, ChannelActionListener, MenuCallback, OnItemClickListener,
        ChannelLinkListener, LoadCallback {

    /**
     * Fixed at construction and read by methods with several branches to pick one; methods with a
     * single behaviour ignore it.
     */
    @JvmField
    val tag: Int

    /**
     * Holds a different type per tag, for example a DashSource, a ContentProviderClient or a
     * buffer deque; every method casts it without checking, so a mismatch throws
     * ClassCastException.
     */
    @JvmField
    var payload: Any? = null

    /**
     * Sets only the tag, leaving payload null until a caller assigns it.
     */
    constructor(tag: Int, flag: Boolean) {
        this.tag = tag
    }
    /**
     * Tag 0 takes an Int buffering percentage, tags 2 and 24 take a Throwable, tag 26 takes a
     * list, and any other tag takes a RandomRecommend.
     */
    override fun accept(o: Any?) {
        when (tag) {
            0 -> {
                val value = o as Int
                val tracker = payload as BufferingTracker
                // The percentage is kept on the tracker before the player is notified, so the
                // tracker already holds the new value during the player's callback.
                tracker.bufferedPercent = value
                tracker.player.notifyOnBufferingUpdate(value)
            }
            2 -> {
                val e = o as Throwable
                val msg = "hot error " + e.message
                if (DebugConfig.enabled) {
                    Log.e("network_disk", msg)
                }
                // Runs whether or not the error was logged; logging only depends on the debug
                // flag.
                HomeController.observeUpdates(payload as HomeController)
            }
            24 -> {
                val e = o as Throwable
                val message = e.message
                // A null message becomes an empty string, so the function never gets null as its
                // first argument.
                val text = message ?: ""
                @Suppress("UNCHECKED_CAST")
                (payload as Function2<Any?, Any?, Any?>).invoke(text, false)
            }
            26 -> {
                val list = o as List<*>?
                val callback = payload as BannerLoadCallback
                (callback.target as ListHolder).items = list
                // Called after items are replaced, so the holder sees the new list when it is
                // refreshed.
                BannerLoadCallback.notifyChanged(callback, 0)
            }
            else -> {
                val recommend = o as RandomRecommend
                // The recommendation is stored only when it has at least one item, so an empty or
                // null result leaves the previous one in place.
                val collection = recommend.items() as Collection<*>?
                if (collection != null && !collection.isEmpty()) {
                    (payload as SearchRecommendHolder).randomRecommend = recommend
                }
                val builder = StringBuilder("\u641c\u7d22\u83b7\u53d6\u968f\u673a\u63a8\u8350\u6210\u529f ")
                val list = recommend.items()
                // With a null item list the safe call yields null, so "null" is appended instead
                // of a count.
                val msg = builder.append(list?.size).toString()
                if (DebugConfig.enabled) {
                    Log.e("network_disk", msg)
                }
            }
        }
    }

    /**
     * Frees the client obtained by the (Context, Uri) constructor; a null payload is ignored.
     */
    override fun close() {
        val client = payload as ContentProviderClient?
        client?.release()
    }

    @Suppress("UNCHECKED_CAST")
    override fun getCues(timeUs: Long): List<Any?> {
        return if (timeUs >= 0L) payload as List<Any?> else Collections.emptyList()
    }

    /**
     * Only index 0 exists, matching the count of one, and the check rejects any other index.
     */
    override fun getEventTime(index: Int): Long {
        Checks.checkArgument(index == 0)
        return 0L
    }

    override fun getEventTimeCount(): Int {
        return 1
    }

    /**
     * A negative time has the single event at index 0 still ahead of it; from time 0 on there is
     * no later event, so -1 is returned.
     */
    override fun getNextEventTimeIndex(timeUs: Long): Int {
        return if (timeUs < 0L) 0 else -1
    }

    /**
     * Resets the player's play-state flags before forwarding, so the listener sees a player ready
     * to start again.
     */
    override fun onCompletion() {
        val player = payload as VideoPlayer
        player.firstPlay = true
        player.started = false
        player.ijkPlaying = false
        val listener = player.listener
        if (listener != null) {
            listener.onCompletion()
        }
    }

    /**
     * Both branches open the subscriptions screen with the channel's uid, which is an empty string
     * when the params, info or uid is null; only the non-5 branch also sends the second call.
     */
    override fun onSubscriptionsClick() {
        var uid = ""
        when (tag) {
            5 -> {
                // The activity is cast to LpCmmChannelOpenActivity and used through its
                // LpCmmOpenDirActivity type.
                val activity: LpCmmOpenDirActivity = payload as LpCmmChannelOpenActivity
                val params = activity.params
                if (params != null) {
                    val id: String? = params.uid
                    if (id != null) {
                        uid = id
                    }
                }
                com.moloco.sdk.internal.publisher.u1021_2.ශ(activity, SubsOpenParams(uid, "channelpage", true))
            }
            else -> {
                val activity = payload as LpUserChannelInfoActivity
                val info = activity.channelInfo()
                if (info != null) {
                    val id: String? = info.uid
                    if (id != null) {
                        uid = id
                    }
                }
                com.moloco.sdk.internal.publisher.u1021_2.ශ(activity, SubsOpenParams(uid, "channelpage", true))
                u30ac_2.ᾴ("home_premium", PurchaseCallback(6))
            }
        }
    }

    /**
     * Reports the cancellation with a fresh LoadInfo and the load's type; the sentinel times are
     * passed as the two time arguments.
     */
    override fun onLoadCanceled(loadable: LoadTask, elapsedRealtimeMs: Long, loadDurationMs: Long, released: Boolean) {
        val load = loadable as ParsingLoad
        val mediaSource = payload as DashSource
        val info = LoadInfo()
        mediaSource.eventDispatcher.loadCanceled(info, load.type, -1, null, 0, null,
                -9223372036854775807L, -9223372036854775807L)
    }

    /**
     * Merges a freshly parsed manifest into the DASH source: it counts old periods that now lie
     * before the new first period, rejects dynamic manifests that are out of sync or not newer,
     * and on success stores the manifest and either syncs the clock for a first load or shifts the
     * period ids.
     */
    override fun onLoadCompleted(loadable: LoadTask, elapsedRealtimeMs: Long, loadDurationMs: Long) {
        val load = loadable as ParsingLoad
        val mediaSource = payload as DashSource
        val info = LoadInfo()
        // The completion is reported before any checks, so it is sent even when the manifest is
        // later rejected as stale.
        mediaSource.eventDispatcher.loadCompleted(info, load.type)
        val newManifest = load.result as MediaManifest
        val oldManifest = mediaSource.manifest
        val oldPeriodCount = if (oldManifest == null) 0 else oldManifest.periods.size
        val newFirstStartMs = newManifest.getPeriod(0).startMs
        // Counts leading old periods that begin before the new first period. Example: old starts
        // 0, 10000 and 20000 with a new first start of 10000 gives 1.
        var removedPeriodCount = 0
        // Only reached with oldPeriodCount above zero when the old manifest is non-null, so the
        // non-null assertion holds inside the loop.
        while (removedPeriodCount < oldPeriodCount
                && mediaSource.manifest!!.getPeriod(removedPeriodCount).startMs < newFirstStartMs) {
            removedPeriodCount++
        }
        if (newManifest.dynamic) {
            var stale = true
            // Old periods that remain after removal must all fit in the new manifest. Example: 3
            // old periods minus 1 removed leaves 2, so a new manifest with only 1 period is out of
            // sync.
            if (oldPeriodCount - removedPeriodCount > newManifest.periods.size) {
                Checks.warn("DashMediaSource", "Loaded out of sync manifest")
            } else {
                val lastPublishTimeUs = mediaSource.lastPublishTimeUs
                // publishTimeMs times 1000 gives microseconds for the comparison; when
                // lastPublishTimeUs holds the sentinel, any new manifest is accepted.
                if (lastPublishTimeUs == -9223372036854775807L || newManifest.publishTimeMs * 1000L > lastPublishTimeUs) {
                    mediaSource.staleReloadCount = 0
                    stale = false
                } else {
                    Checks.warn("DashMediaSource",
                            "Loaded stale dynamic manifest: " + newManifest.publishTimeMs + ", " + mediaSource.lastPublishTimeUs)
                }
            }
            if (stale) {
                // The post-increment compares the count before this attempt. Example: with a
                // minimum of 3, stale loads at counts 0, 1 and 2 schedule a reload and the fourth
                // becomes fatal.
                if (mediaSource.staleReloadCount++ < mediaSource.errorPolicy.getMinimumRetryCount(load.type)) {
                    val delayMs = Backoff.delayFor(mediaSource.staleReloadCount, 1, 1000, 5000)
                    mediaSource.handler.postDelayed(mediaSource.refreshRunnable, delayMs)
                    return
                }
                // The manifest is not stored and no further work is done on this path; the error
                // is kept on the source.
                mediaSource.fatalError = StaleManifestError()
                return
            }
        }
        mediaSource.manifest = newManifest
        val pending = mediaSource.loadPending
        // A static manifest clears the pending flag; a dynamic one keeps its current value.
        mediaSource.loadPending = newManifest.dynamic and pending
        // The start is derived from the end time minus the duration, so both timestamps refer to
        // the same clock.
        mediaSource.loadStartMs = elapsedRealtimeMs - loadDurationMs
        mediaSource.loadEndMs = elapsedRealtimeMs
        synchronized(mediaSource.lock) {
            // Compared by identity: the URI is replaced only if it is still the exact object this
            // load used, so a URI set by another caller during the load is kept.
            if (load.dataSpec.uri === mediaSource.manifestUri) {
                val location = mediaSource.manifest!!.location
                // The manifest's own location is preferred; without one the load's final URI is
                // used.
                mediaSource.manifestUri = location ?: load.uri
            }
        }
        // Only the first manifest triggers the clock sync. Later ones skip it and go straight to
        // period-id shifting.
        if (oldPeriodCount == 0) {
            val current = mediaSource.manifest!!
            if (current.dynamic) {
                val timing = current.utcTiming
                if (timing != null) {
                    val scheme = timing.first as String
                    if (MediaUtil.areEqual(scheme, "urn:mpeg:dash:utc:direct:2014")
                            || MediaUtil.areEqual(scheme, "urn:mpeg:dash:utc:direct:2012")) {
                        try {
                            // The offset is the server time parsed from the timing value minus
                            // loadEndMs, both in milliseconds.
                            mediaSource.elapsedRealtimeOffsetMs =
                                    MediaUtil.parseDateTime(timing.second as String) - mediaSource.loadEndMs
                            mediaSource.processManifest(true)
                        } catch (e: ParseFailure) {
                            // A parse failure is logged and the manifest is still processed, with
                            // the offset left as it was.
                            Checks.error("DashMediaSource", "Failed to resolve time offset.", e)
                            mediaSource.processManifest(true)
                        }
                    } else if (MediaUtil.areEqual(scheme, "urn:mpeg:dash:utc:http-iso:2014")
                            || MediaUtil.areEqual(scheme, "urn:mpeg:dash:utc:http-iso:2012")) {
                        val parser = IsoTimeParser()
                        val dataSource = mediaSource.dataSource
                        val uri = Uri.parse(timing.second as String)
                        // Starts a separate time-server load; UtcTimingCallback receives its
                        // result, so processManifest is not called on this path here.
                        val timeLoad = ParsingLoad(dataSource, uri, 5, parser)
                        val callback = UtcTimingCallback(mediaSource)
                        mediaSource.loader.startLoading(timeLoad, callback, 1)
                        val dataSpec = timeLoad.dataSpec
                        val loadInfo = LoadInfo(dataSpec)
                        mediaSource.eventDispatcher.loadStarted(loadInfo, timeLoad.type, -1, null, 0, null,
                                -9223372036854775807L, -9223372036854775807L)
                    } else if (MediaUtil.areEqual(scheme, "urn:mpeg:dash:utc:http-xsdate:2014")
                            || MediaUtil.areEqual(scheme, "urn:mpeg:dash:utc:http-xsdate:2012")) {
                        // Same flow as the ISO branch, but the response is parsed with the xs:date
                        // parser.
                        val parser = XsDateParser()
                        val dataSource = mediaSource.dataSource
                        val uri = Uri.parse(timing.second as String)
                        val timeLoad = ParsingLoad(dataSource, uri, 5, parser)
                        val callback = UtcTimingCallback(mediaSource)
                        mediaSource.loader.startLoading(timeLoad, callback, 1)
                        val dataSpec = timeLoad.dataSpec
                        val loadInfo = LoadInfo(dataSpec)
                        mediaSource.eventDispatcher.loadStarted(loadInfo, timeLoad.type, -1, null, 0, null,
                                -9223372036854775807L, -9223372036854775807L)
                    } else if (MediaUtil.areEqual(scheme, "urn:mpeg:dash:utc:ntp:2014")
                            || MediaUtil.areEqual(scheme, "urn:mpeg:dash:utc:ntp:2012")) {
                        // Both NTP schemes, and a dynamic manifest with no timing element at all,
                        // fall back to the NTP offset load.
                        mediaSource.loadNtpTimeOffset()
                    } else {
                        // An unknown scheme is logged as an error and the manifest is processed
                        // without a clock offset.
                        Checks.error("DashMediaSource", "Failed to resolve time offset.",
                                IOException("Unsupported UTC timing scheme"))
                        mediaSource.processManifest(true)
                    }
                } else {
                    mediaSource.loadNtpTimeOffset()
                }
            } else {
                mediaSource.processManifest(true)
            }
        } else {
            // Advances the id base by the number of periods dropped from the front, so ids of
            // periods kept from before stay the same.
            mediaSource.firstPeriodId += removedPeriodCount
            mediaSource.processManifest(true)
        }
    }

    override fun onMenuItemSelected(menu: MenuModel, item: MenuItem): Boolean {
        // Always returns false, so the item selection is not consumed here.
        return false
    }

    /** Returns a buffer to the pool, which keeps at most 10. */
    fun release(buffer: PooledBuffer) {
        // Shares the deque's monitor with acquire, so concurrent acquire and release calls are
        // serialised; a buffer offered to a full pool is dropped.
        @Suppress("UNCHECKED_CAST")
        val pool = payload as ArrayDeque<PooledBuffer>
        synchronized(pool) {
            if (pool.size < 10) {
                pool.offer(buffer)
            }
        }
    }

    /**
     * A null client, as left when the provider could not be acquired, gives null without a query.
     */
    override fun query(uri: Uri, projection: Array<String>?, selectionArgs: Array<String>?): Cursor? {
        val client = payload as ContentProviderClient? ?: return null
        return try {
            // The selection is fixed to "query = ?", so selectionArgs must supply exactly one
            // value.
            client.query(uri, projection, "query = ?", selectionArgs, null, null)
        } catch (e: RemoteException) {
            // A RemoteException is logged and turned into a null cursor, so callers see the same
            // result as a missing client.
            Log.w("FontsProvider", "Unable to query the content provider", e)
            null
        }
    }

    override fun onMenuModeChange(menu: MenuModel) {
        val host = payload as ToolbarMenuHost
        // If the toolbar's overflow menu is showing, the panel is closed; otherwise it is opened
        // only after the window callback agrees to prepare it.
        val overflowShowing = host.actionBar.decorToolbar.isOverflowMenuShowing()
        val callback = host.windowCallback
        if (overflowShowing) {
            callback.onPanelClosed(108, menu)
        } else if (callback.onPreparePanel(0, null, menu)) {
            callback.onMenuOpened(108, menu)
        }
    }

    /**
     * The count always updates tab 0's title; only a count of zero changes visibility, showing the
     * empty-state layout and hiding the tab's root view.
     */
    fun onCountChanged(count: Int) {
        val fragment = payload as DownloadFragment
        fragment.updateTabTitle(0, count)
        if (count == 0) {
            val view = fragment.viewBinding.layoutNoEmpty
            view.visibility = View.VISIBLE
            (fragment.ingTab.binding as DownloadTabViews).root.visibility = View.INVISIBLE
        }
    }

    /**
     * Hands out a pooled buffer when one is available, or a new one when poll returns null on an
     * empty pool; callers give buffers back through release.
     */
    fun acquire(): PooledBuffer {
        @Suppress("UNCHECKED_CAST")
        val pool = payload as ArrayDeque<PooledBuffer>
        val buffer: PooledBuffer?
        synchronized(pool) {
            buffer = pool.poll()
        }
        return buffer ?: PooledBuffer()
    }

    /**
     * Tag 5 searches with the activity's params and uses an empty platform or uid when they are
     * missing; any other tag searches only when channel info exists.
     */
    override fun onSearch(keyword: String) {
        when (tag) {
            5 -> {
                val activity: LpCmmOpenDirActivity = payload as LpCmmChannelOpenActivity
                val params = activity.params
                var uid = ""
                val platform = params?.platform ?: ""
                val params1 = activity.params
                if (params1 != null) {
                    val id: String? = params1.uid
                    if (id != null) {
                        uid = id
                    }
                }
                android.support.v4.media.session.u127d_2.Ҙ(activity, platform, uid, "channel", keyword)
            }
            else -> {
                val activity = payload as LpUserChannelInfoActivity
                val info = activity.channelInfo()
                if (info != null) {
                    android.support.v4.media.session.u127d_2.Ҙ(activity, info.platform, info.uid, "channel", keyword)
                }
            }
        }
    }

    /**
     * Only visible events reach the tracker; a hidden index is ignored.
     */
    fun onVisibilityChanged(index: Int, visible: Boolean) {
        val tracker = payload as com.moloco.sdk.internal.ua27_2
        if (visible) {
            tracker.ች(index)
        }
    }

    /**
     * Tag 5 casts the payload to LpCmmChannelOpenActivity and any other tag to
     * LpUserChannelInfoActivity; both pass the URL on unchanged.
     */
    override fun onOpenUrl(url: String) {
        when (tag) {
            5 -> WebLauncher.open(payload as LpCmmChannelOpenActivity, url)
            else -> WebLauncher.open(payload as LpUserChannelInfoActivity, url)
        }
    }

    /**
     * Wires the provider graph in dependency order: each provider is assigned before the later
     * ones read it back from the component, so the lines cannot be reordered freely.
     */
    fun buildTransportComponent(): TransportComponent {
        val context = payload as Context?
                ?: throw IllegalStateException(Context::class.java.canonicalName + " must be set")
        val component = TransportComponent()
        component.executorProvider = CachedProviders.of(ExecutorModule.provider)
        val contextProvider = InstanceProvider(context)
        component.contextProvider = contextProvider
        val boundProvider = ContextValueProvider(contextProvider, 1)
        component.registryProvider = CachedProviders.of(ProviderPair(22, contextProvider, boundProvider))
        val sharedContext = component.contextProvider
        component.schemaProvider = SchemaProvider(sharedContext, 16)
        val nameProvider = CachedProviders.of(ContextValueProvider(sharedContext, 0))
        val schema = component.schemaProvider
        // This one cached store is passed into several roles of the scheduler, uploader and
        // initializer below, so they all share the same instance.
        val store = CachedProviders.of(DualValue(13, schema, nameProvider))
        component.storeProvider = store
        val clock = ClockSource(17)
        val schedulerContext = component.contextProvider
        val scheduler = WorkScheduler(schedulerContext, store, clock)
        val executor = component.executorProvider
        val registry = component.registryProvider
        val scheduling = com.google.firebase.messaging.u1f40_2(executor, registry, scheduler, store, store)
        val uploader = Uploader(schedulerContext, registry, store, scheduler, executor, store, store, 4)
        val initializer = WorkInitializer(executor, store, scheduler, store)
        component.runtimeProvider = CachedProviders.of(RuntimeFactory(scheduling, uploader, initializer))
        return component
    }

    /**
     * Works only when the insets differ from those last stored. It keeps them, records whether
     * there is a top inset, skips drawing when there is neither a top inset nor a background, and
     * requests layout. The same insets object is always returned.
     */
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsWrapper): WindowInsetsWrapper {
        val layout = payload as CoordinatorLayout
        if (!Objects.equals(layout.ᾴ, insets)) {
            layout.ᾴ = insets
            val hasTopInset = insets.topInset() > 0
            layout.Å = hasTopInset
            // Example: a top inset of 24 with no background leaves drawing on, while a top inset
            // of 0 with no background turns it off.
            layout.setWillNotDraw(!hasTopInset && layout.background == null)
            val impl = insets.impl
            if (!impl.isConsumed()) {
                val childCount = layout.childCount
                // Stops at the first fitting child with a behaviour once the insets are consumed.
                for (index in 0 until childCount) {
                    val child = layout.getChildAt(index)
                    if (child.fitsSystemWindows && (child.layoutParams as BehaviorLayoutParams).behavior != null
                            && impl.isConsumed()) {
                        break
                    }
                }
            }
            layout.requestLayout()
        }
        return insets
    }

    /**
     * Decides between retry and failure. Parse failures, missing files, cleartext refusals,
     * unexpected errors and any chained DataSourceError with reason 2008 keep the sentinel delay
     * and fail; every other IOException retries after a backoff based on errorCount.
     */
    override fun onLoadError(loadable: LoadTask, error: IOException, errorCount: Int): RetryAction {
        val load = loadable as ParsingLoad
        val mediaSource = payload as DashSource
        val info = LoadInfo()
        var retryDelayMs = -9223372036854775807L
        if (error !is ParseFailure && error !is FileNotFoundException && error !is CleartextNotPermittedError
                && error !is UnexpectedLoadError) {
            // Reason 2008 marks a position out of range, which is not retried.
            var cause: Throwable? = error
            var outOfRange = false
            while (cause != null) {
                if (cause is DataSourceError && cause.reason == 2008) {
                    outOfRange = true
                    break
                }
                cause = cause.cause
            }
            if (!outOfRange) {
                retryDelayMs = Backoff.delayFor(errorCount, 1, 1000, 5000)
            }
        }
        // The sentinel delay means no retry was chosen, so the shared fatal action is returned.
        val action: RetryAction = if (retryDelayMs == -9223372036854775807L) {
            LoadRunner.fatalAction
        } else {
            RetryAction(0, false, retryDelayMs)
        }
        // The reported flag is the reverse of isRetry, so the dispatcher is told the load ended
        // whenever no retry follows.
        val wasCanceled = !action.isRetry()
        mediaSource.eventDispatcher.loadError(info, load.type, error, wasCanceled)
        return action
    }

    /**
     * Builds a new encoder per call from the settings payload, so calls share no encoder state.
     */
    fun toJson(value: Any?): String {
        val writer = StringWriter()
        try {
            val settings = payload as JsonSettings
            val encoder = JsonEncoder(writer, settings.indent, settings.escapeHtml, settings.serializeNulls,
                    settings.lenient)
            encoder.write(value)
            encoder.finish()
            encoder.out.flush()
        } catch (e: IOException) {
            // The target is an in-memory writer; whatever was written is returned.
        }
        // On an IOException the partial output written so far is returned, not an error.
        return writer.toString()
    }

    override fun onItemClick(position: Int, value: Any?) {
        // Defaults to "recommend", and only tag 1 changes it, to "sub" or "history".
        var source = "recommend"
        when (tag) {
            1 -> {
                val item = value as ItemWrapper?
                if (item != null) {
                    val channel = item.data
                    val uid = channel.uid
                    val name = channel.name
                    val avatar = channel.avatar
                    val description = channel.description
                    val cover = channel.link
                    val platform = channel.platform
                    val followerCount = channel.count
                    val info = ChannelInfo(uid, name, avatar, description, cover, followerCount, platform)
                    // Opens the channel page with a ChannelInfo built field by field from the
                    // item's channel data.
                    android.support.v4.media.session.u127d_2.䇫((payload as ChannelCardHolder).act, info, "home_channel")
                    u30ac_2.Å("channelpage_source_and", "channel-home")
                    // A subscribed channel counts as "sub" even if the item is disabled; a
                    // disabled, unsubscribed item counts as "history".
                    if (channel.subscribed == 1) {
                        source = "sub"
                    } else if (!item.enabled) {
                        source = "history"
                    }
                    u30ac_2.Å("home_channel_click_and", source)
                }
            }
            14 -> {
                val video = value as VideoFile?
                val panel = payload as SlidingPanel
                val listener = panel.callback
                if (listener != null) {
                    video!!
                    val playlist = RecommendLoader
                    val currentIndex = playlist.currentIndex
                    val activity = listener.activity
                    val player = activity.mediaPlayer
                    // Switches when another position was tapped, when there is no player, or when
                    // the player is inactive, meaning started but not playing, or not started and
                    // not prepared.
                    if (position != currentIndex || player == null
                            || (if (player.started) !player.ijkPlaying else !player.prepared)) {
                        val remote = activity.remoteController
                        if (remote == null || !remote.㰄) {
                            activity.switching = true
                            activity.stopPlayback(false)
                            // The outgoing item is recorded in watch history before the index
                            // changes, so the history gets the video that was playing.
                            val previous = playlist.currentItem
                            if (previous != null) {
                                WatchHistory.record(previous)
                            }
                            // Clamps the tapped position into the list. Example: with 8 items,
                            // position 9 becomes 7 and position -1 becomes 0.
                            playlist.currentIndex = position
                            if (position < 0) {
                                playlist.currentIndex = 0
                            }
                            val items = playlist.playList
                            val lastIndex = items.size - 1
                            if (playlist.currentIndex > lastIndex) {
                                playlist.currentIndex = lastIndex
                            }
                            // Close to the end of the list: fetch more entries.
                            if (playlist.currentIndex >= items.size - 5) {
                                playlist.loadNextPage()
                            }
                            // The player is reset before playCurrent so the new index starts from
                            // position 0.
                            activity.resetPlayer()
                            activity.playCurrent(0, "playlist_next", false)
                            u30ac_2.ᔇ("play_playlist_and")
                            val next = playlist.currentItem
                            com.facebook.appevents.u37df_2.ࡏ(
                                    if (next?.recommended == true) "playlist_recomended" else "playlist")
                            activity.controls().show()
                        }
                    }
                }
                val darkMode = panel.sideMode
                // Only an attached panel updates the adapter's selected row and highlight, then
                // scrolls to it; the two drawable ids depend on sideMode.
                if (panel.attached) {
                    val indicatorRes = if (darkMode) 2131231601 else 2131231600
                    val adapter = panel.adapter
                    adapter.selectedPosition = position
                    adapter.highlightRes = indicatorRes
                    adapter.notifyDataSetChanged()
                    panel.recyclerView.scrollToPosition(adapter.selectedPosition)
                }
                // The panel is always detached, hidden and emptied, and the activity UI is shown,
                // whether or not playback switched.
                panel.attached = false
                val container = panel.container
                container.visibility = View.GONE
                container.removeAllViews()
                val currentListener = panel.callback
                if (currentListener != null) {
                    currentListener.activity.setUiVisible(true)
                }
            }
            else -> {
                // A null file does nothing, and a return on either path below also skips the two
                // tracking calls.
                val file = value as FileInfo?
                if (file != null) {
                    val isImage = file.isImage()
                    val activity = payload as LpCmmSearchActivity
                    if (isImage) {
                        // An image that cannot be converted ends the call before any tracking.
                        val image = file.toImageItem("", "", activity.getPlatform()) ?: return
                        ByteUnits.openImage(activity, image)
                    } else {
                        // Only FileInfo entries from the adapter are passed to the picker; a null
                        // item list ends the call.
                        val list = activity.fileAdapter.items?.filterIsInstance<FileInfo>() ?: return
                        LpCmmSearchActivity.showChannelPicker(activity, file, list)
                    }
                    com.facebook.appevents.u37df_2.ࡏ("search_recommend")
                    u30ac_2.Å("searchresult_click_and", "recommend")
                }
            }
        }
    }

    /**
     * Both branches do nothing when the params or channel info are missing. Otherwise they start
     * an add task on a new thread or an async removal, update the screen, show one of two messages
     * and send a tracking event whose second argument is 1 for tag 5 and 2 otherwise.
     */
    override fun onBookmarkChanged(added: Boolean) {
        val removedMessage = 2131952100
        when (tag) {
            5 -> {
                val activity = payload as LpCmmChannelOpenActivity
                val params = activity.params
                if (params != null) {
                    if (added) {
                        val uid = params.uid
                        val platform = params.platform
                        Thread(BookmarkTask(uid, platform, 1)).start()
                    } else {
                        // The removal path needs the full ChannelInfo held by the activity; when
                        // it is null nothing is removed, but the UI and tracking lines below still
                        // run.
                        val channel = activity.channelInfo.value as ChannelInfo?
                        if (channel != null) {
                            val callback = com.ironsource.sdk.controller.u3408_2(channel, 13)
                            Tasks.runAsync(androidx.activity.u36de_2(channel, 9), callback)
                        }
                    }
                    activity.getPresenter().setBookmarked(added)
                    com.bumptech.glide.u36de_2.ᩌ(if (added) 2131952238 else removedMessage)
                    u30ac_2.ᾴ("bookmarks_add_and", BookmarkEventParams(added, 1))
                }
            }
            else -> {
                val activity = payload as LpUserChannelInfoActivity
                val info = activity.channelInfo()
                if (info != null) {
                    if (added) {
                        val uid = info.uid
                        val platform = info.platform
                        Thread(BookmarkTask(uid, platform, 1)).start()
                    } else {
                        val callback = com.ironsource.sdk.controller.u3408_2(info, 13)
                        Tasks.runAsync(androidx.activity.u36de_2(info, 9), callback)
                    }
                    // The add button is shown only while the channel is not bookmarked.
                    activity.headerBinding().setAddVisible(!added)
                    com.bumptech.glide.u36de_2.ᩌ(if (added) 2131952238 else removedMessage)
                    u30ac_2.ᾴ("bookmarks_add_and", BookmarkEventParams(added, 2))
                }
            }
        }
    }

    /**
     * General form: any tag with any payload, so the caller must pair them as the methods expect.
     */
    constructor(value: Any?, tag: Int) {
        this.tag = tag
        payload = value
    }

    constructor(list: ArrayList<*>) {
        tag = 21
        // Stores a read-only view of the list, so later changes to the list still show through but
        // cannot be made via the payload.
        payload = Collections.unmodifiableList(list)
    }

    constructor(view: View) {
        tag = 15
        // On API 30 and above the newer controller is used and its view is also set directly;
        // older versions get the legacy controller.
        if (Build.VERSION.SDK_INT >= 30) {
            val controller = InsetsControllerApi30(view, 15)
            controller.view = view
            payload = controller
        } else {
            payload = InsetsControllerLegacy(view, 15)
        }
    }

    /**
     * Stores only the player; the state listener argument is not kept.
     */
    constructor(player: VideoPlayer, stateListener: PlayerStateListener) {
        tag = 13
        payload = player
    }

    constructor(view: TextView) {
        tag = 9
        payload = TextViewHelper(view)
    }

    constructor(field: Field) {
        tag = 3
        payload = field
        // Turns off access checks on the field as a side effect of construction.
        field.isAccessible = true
    }

    constructor(threadFactory: NamedThreadFactory) {
        tag = 10
        // No core threads and no queue capacity: each task is handed straight to an idle thread or
        // a new one, with no upper limit, and idle threads end after 60 seconds.
        payload = ThreadPoolExecutor(0, Int.MAX_VALUE, 60L, TimeUnit.SECONDS, SynchronousQueue<Runnable>(), threadFactory)
    }

    constructor(context: Context, uri: Uri) {
        tag = 19
        // The client may be null if no provider matches the URI; query and close both handle a
        // null payload.
        payload = context.contentResolver.acquireUnstableContentProviderClient(uri)
    }

    constructor(tag: Int) {
        this.tag = tag
        // Tag 29 creates the empty buffer pool that acquire and release use; any other tag gets
        // the object built with 4.
        payload = when (tag) {
            29 -> ArrayDeque<PooledBuffer>()
            else -> com.moloco.sdk.internal.ua27_2(4)
        }
    }
}
