/*
 * Implements many callback interfaces in one class and picks its behaviour from the integer kind
 * fixed at construction, with the shared target field cast to whatever object that behaviour
 * needs. Each secondary constructor pairs one kind of target with a kind number, and the header,
 * content-info, loader, menu and player methods each cast target to a single fixed type. Only
 * accept and onItemClick branch on kind, so calling a method meant for a different target throws
 * ClassCastException at its cast. The buffered-loading methods treat target as an array of loaders
 * and merge their positions, with Long.MIN_VALUE meaning that nothing is left to load.
 */
package app.player.adapter

import android.content.ClipData
import android.content.ContentProviderClient
import android.content.Context
import android.database.Cursor
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.RemoteException
import android.os.SystemClock
import android.support.v4.media.session.u127d_2
import android.util.Log
import android.view.ContentInfo
import android.view.View
import android.view.Window
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.profileinstaller.ProfileInstallReceiver
import adevents.AdValue2
import ads.ConsentDismissListener
import databinding.ActivityBookmarksListBinding as BookmarksBinding
import app.ui.player.GridViews
import callback.ResultListener
import canvas.DrawContext
import channel.ChannelEntry
import download.DownloadItem as HistoryEntry
import com.bumptech.glide.u3408_2
import com.bytedance.sdk.openadsdk.api.init.BiddingTokenCallback
import com.facebook.appevents.u30ac_2
import com.facebook.appevents.u37df_2
import com.google.android.gms.ads.mediation.rtb.SignalCallbacks
import com.quadevik.player.app.act.book.BookmarksListActivity
import com.quadevik.player.app.act.channel.ChannelInfo
import com.quadevik.player.app.act.channel.LpUserChannelActivity
import com.quadevik.player.app.act.history.LpHistoryActivity
import com.quadevik.player.app.act.search.LpCmmSearchActivity
import common.ByteArrayBuffer
import common.RetryHandler
import common.SharedHelpers
import compat.ContentInfoHelper
import content.ContentBuilder
import content.ContentPayload
import content.WindowBarsController
import content.WindowBarsControllerV26
import content.WindowBarsControllerV35
import contentinfo.PlatformContentInfo
import drm.DrmRequest
import functions.EventConsumer
import app.download.ui.DownloadFragment
import geometry.Sizes
import app.feed.cards.VideoCardAdapter
import app.feed.cards.ItemWrapper
import app.feed.cards.HomeFragment
import app.feed.cards.HomeController
import app.feed.cards.ListState as ChannelSectionHolder
import java.io.Serializable
import java.util.HashMap
import kotlin.jvm.internal.Ref
import layout.ResolvedMode
import loader.BufferedLoader
import loading.ErrorReporter
import logging.LogConfig
import mapper.EntryMapper
import measure.ModeRequest
import menu.CascadingPopup
import menu.HoverRunnable
import menu.MenuEntry
import menu.MenuHoverListener
import menu.MenuModel
import menu.ShownMenuInfo
import navigation.ImageDetailLauncher
import params.DecodedParameters
import playback.PlayerHost
import app.dispatch.PlayerInfoHandler
import app.dispatch.PlayerControl as PlayerSession
import app.player2.VideoPlayer
import presenter.MenuPresenterCallback
import recommend.RecommendSection
import ads.NativeAdLoader2
import cloud.model.FileInfo
import source.LoadingPeriod
import state.ToggleState
import stats.ChannelCountParams
import toolbar.ActionMenuHost
import adevents.AdTrackerListener
import app.player.PlayerParams as PlayRequest
import video.VideoListener

class DispatchDelegate: FeedItem, ResultListener, EventConsumer, BiddingTokenCallback, ErrorReporter, BufferedLoader,
    AdTrackerListener, PlayerInfoHandler, ContentBuilder, MenuHoverListener, MenuPresenterCallback, VideoListener,
    ConsentDismissListener {

    // Selects which of the merged behaviours this instance performs
    @JvmField
    val kind: Int
    /**
     * The object every behaviour acts on; its type depends on how the instance was built, and
     * because it is a var, assigning an object of another type breaks the casts in later calls.
     */
    @JvmField
    var target: Any?

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * Kind 0 wraps a value supplier, which names, getKeys, getParameters and putHeaders cast
     * target back to.
     */
    constructor(encodedParametersBuilder: ValueSupplier) : this(encodedParametersBuilder, 0)

    /**
     * Only the frame layout is kept, as the target of kind 12; the image and text views are not
     * stored.
     */
    constructor(layout: FrameLayout, view: ImageView, view1: TextView) : this(layout, 12)

    /**
     * Kind 20 gets a fresh plain object as its target and every other kind starts with null, so
     * any method that casts to a non-null type fails until target is assigned.
     */
    constructor(kind: Int) : this(if (kind == 20) Any() else null, kind)

    /**
     * Picks the bars controller by platform level: 35 and up, 30 to 34, 26 to 29, then the base
     * controller below 26; the last argument is 1 from level 30 and 0 below it.
     */
    constructor(window: Window, view: View) : this(
        when {
            Build.VERSION.SDK_INT >= 35 -> WindowBarsControllerV35(window, PlayerHost(view), 1)
            Build.VERSION.SDK_INT >= 30 -> WindowBarsController(window, PlayerHost(view), 1)
            Build.VERSION.SDK_INT >= 26 -> WindowBarsControllerV26(window, PlayerHost(view), 0)
            else -> WindowBarsController(window, PlayerHost(view), 0)
        }, 16
    )

    /**
     * acquireUnstableContentProviderClient returns null when no provider matches, and close and
     * query both accept that through their nullable casts.
     */
    constructor(context: Context, uri: Uri) : this(context.contentResolver.acquireUnstableContentProviderClient(uri), 21)

    constructor(data: ClipData, i: Int) : this(ContentInfoHelper.createBuilder(data, i), 15)

    /**
     * Kinds 3, 4, 6 and 27 have their own branches, and every other kind falls through to storing
     * a nullable Boolean in a ToggleState.
     */
    override fun accept(o: Any?) {
        when (kind) {
            3 -> {
                val list = o as List<*>
                val holder = target as ChannelSectionHolder
                val vBinding = holder.binding
                // An empty list only hides the section and skips the rest, so the adapter keeps
                // whatever items it showed before.
                vBinding.root.visibility = if (list.isNotEmpty()) View.VISIBLE else View.GONE
                if (list.isNotEmpty()) {
                    val mrecAdapter = holder.adapterLazy.value as VideoCardAdapter
                    (mrecAdapter.selectionState.selectedMap as HashMap<*, *>).clear()
                    mrecAdapter.submitList(list, true)

                    val subscribedCount = Ref.IntRef()
                    val otherCount = Ref.IntRef()
                    val recommendedCount = Ref.IntRef()
                    // Each item lands in exactly one counter, and enabled is checked first, so an
                    // enabled item with subscribed == 1 counts as recommended. For example, an
                    // enabled item, a disabled subscribed one and a disabled unsubscribed one give
                    // 1, 1 and 1.
                    for (element in list) {
                        val item = element as ItemWrapper
                        if (item.enabled) {
                            recommendedCount.element++
                        } else if (item.data.subscribed == 1) {
                            subscribedCount.element++
                        } else {
                            otherCount.element++
                        }
                    }
                    u30ac_2.ᾴ(
                        "home_channel_expose_and",
                        ChannelCountParams(subscribedCount, otherCount, recommendedCount, 1)
                    )
                }
            }
            4 -> {
                val list = o as List<*>
                // An empty list leaves the current hot searches in place, and the safe call skips
                // the update when the controller has no view.
                if (list.isNotEmpty()) {
                    val channelFragment = (target as HomeController).view() as HomeFragment?
                    channelFragment?.setHotSearches(list as List<String>)
                }
            }
            6 -> {
                val list = o as List<*>
                val recentAdapter = (target as BookmarksListActivity).adapter
                // Unlike kind 3, the list is submitted even when it is empty, and the not-exist
                // layout is shown in that case.
                recentAdapter.submitList(list, true)
                val binding = (target as BookmarksListActivity).binding.value as BookmarksBinding
                binding.layoutNotExist.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
            }
            27 -> {
                val exception = o as Throwable
                // Any failure resets the retry handler state to 0, whatever the throwable is.
                RetryHandler.updateState(target as RetryHandler, 0)
            }
            else -> {
                // Status and value are set before notifyChanged, so observers see both updated
                // together.
                val boolean = o as Boolean?
                val deleteView = target as ToggleState
                deleteView.status = 2
                deleteView.value = boolean
                deleteView.notifyChanged()
            }
        }
    }

    /**
     * Builds the platform ContentInfo and wraps it twice, so callers receive a ContentPayload.
     */
    override fun build(): ContentPayload = ContentPayload(PlatformContentInfo((target as ContentInfo.Builder).build()))

    /**
     * The nullable cast makes this a no-op when the constructor got no provider client.
     */
    override fun close() {
        (target as ContentProviderClient?)?.release()
    }

    /**
     * Keeps advancing lagging sources. Each pass takes the smallest next-load position and asks
     * every source at that position, or at or before l, to continue, and it repeats until no
     * source makes progress. Example: with sources at 100 and 300 and l = 200, only the first
     * loads; if it moves to 400, the next pass loads the second source at 300. The result is true
     * if any pass made progress.
     */
    override fun continueLoading(l: Long): Boolean {
        var continuedBuffering = false
        while (true) {
            val nextLoadPositionUs = getNextLoadPositionUs()
            // MIN_VALUE here means every source has finished loading, so there is nothing left to
            // advance.
            if (nextLoadPositionUs == Long.MIN_VALUE) {
                return continuedBuffering
            }

            val sources = target as Array<BufferedLoader>
            var madeProgress = false
            for (source in sources) {
                val sourceNextLoadPositionUs = source.getNextLoadPositionUs()
                // The equality test lets the furthest-behind source load even when it is past l.
                if ((sourceNextLoadPositionUs == nextLoadPositionUs) ||
                    (sourceNextLoadPositionUs != Long.MIN_VALUE && sourceNextLoadPositionUs <= l)) {
                    madeProgress = madeProgress or source.continueLoading(l)
                }
            }
            continuedBuffering = continuedBuffering or madeProgress
            // A pass with no progress must end the loop; otherwise the outer while would spin
            // forever on the same positions.
            if (!madeProgress) {
                return continuedBuffering
            }
        }
    }

    /**
     * Returns the smallest buffered position among sources that still report one, skipping
     * finished sources at MIN_VALUE. Example: 500, MIN_VALUE and 300 give 300. When every source
     * is finished, or the array is empty, the MAX_VALUE seed is turned back into MIN_VALUE.
     */
    override fun getBufferedPositionUs(): Long {
        var bufferedPositionUs = Long.MAX_VALUE
        val sources = target as Array<BufferedLoader>
        for (source in sources) {
            val rendererBufferedPositionUs = source.getBufferedPositionUs()
            if (rendererBufferedPositionUs != Long.MIN_VALUE) {
                bufferedPositionUs = bufferedPositionUs.coerceAtMost(rendererBufferedPositionUs)
            }
        }
        return if (bufferedPositionUs == Long.MAX_VALUE) Long.MIN_VALUE else bufferedPositionUs
    }

    /**
     * Uses the same minimum rule for next-load positions; continueLoading depends on its MIN_VALUE
     * result to stop.
     */
    override fun getNextLoadPositionUs(): Long {
        var nextLoadPositionUs = Long.MAX_VALUE
        val sources = target as Array<BufferedLoader>
        for (source in sources) {
            val rendererNextLoadPositionUs = source.getNextLoadPositionUs()
            if (rendererNextLoadPositionUs != Long.MIN_VALUE) {
                nextLoadPositionUs = nextLoadPositionUs.coerceAtMost(rendererNextLoadPositionUs)
            }
        }
        return if (nextLoadPositionUs == Long.MAX_VALUE) Long.MIN_VALUE else nextLoadPositionUs
    }

    /**
     * Returns true as soon as one source is loading; an empty array gives false.
     */
    override fun isLoading(): Boolean {
        val sources = target as Array<BufferedLoader>
        for (sourcePeriod in sources) {
            if (sourcePeriod.isLoading()) {
                return true
            }
        }
        return false
    }

    /**
     * The loader gets the first chance to throw its own error; a stored pending error is rethrown
     * only after that.
     */
    override fun maybeThrowError() {
        val ev = target as LoadingPeriod
        ev.loader.maybeThrowError()
        val error = ev.pendingError
        error?.let {
            throw it
        }
    }

    /**
     * Keys that decode to the same string merge into one entry of the returned set.
     */
    override fun names(): Set<String> {
        val headers = ((target as ValueSupplier).values as Map<*, *>).keys
        // The last argument is the default-argument mask of the decoder
        return headers.map { UrlCodec.decodeComponent(it as String, 0, 0, false, 15) }.toSet()
    }

    /**
     * Passes the token, which may be null, straight to the signal callbacks.
     */
    override fun onBiddingTokenCollected(s: String?) {
        (target as SignalCallbacks).onSuccess(s)
    }

    override fun reevaluateBuffer(l: Long) {
        val sources = target as Array<BufferedLoader>
        for (source in sources) {
            source.reevaluateBuffer(l)
        }
    }

    override fun setExtras(bundle: Bundle?) {
        ContentInfoHelper.setExtras((target as ContentInfo.Builder), bundle)
    }

    /**
     * Cancels every pending callback that was posted with this menu as its token, which is how
     * postTaskAt posts them.
     */
    override fun removeCallbacks(menu: MenuModel?, item: MenuEntry?) {
        val popup = target as CascadingPopup
        popup.handler.removeCallbacksAndMessages(menu)
    }

    override fun cancelTask(menu: MenuModel?, closeAll: Boolean) {
        (target as ActionMenuHost).closePanel(menu)
    }

    /**
     * Only the buffering start and end codes change the flag; other codes leave it as it is. With
     * no state listener, the event is reported as unhandled.
     */
    override fun onInfo(player: PlayerSession?, i: Int, i1: Int): Boolean {
        val state = target as VideoPlayer
        when (i) {
            MediaPlayer.MEDIA_INFO_BUFFERING_START -> state.buffering = true
            MediaPlayer.MEDIA_INFO_BUFFERING_END -> state.buffering = false
        }
        return state.stateListener?.onInfo(player, i, i1) ?: false
    }

    /**
     * Uses a fixed selection with one placeholder filled from ss1. A null client gives null, and
     * so does a RemoteException after it is logged. uri must not be null.
     */
    override fun query(uri: Uri?, ss: Array<String>?, ss1: Array<String>?): Cursor? {
        val holder = target as ContentProviderClient?
        holder?.let {
            try {
                return it.query(uri!!, ss, "query = ?", ss1, null, null)
            } catch (e: RemoteException) {
                Log.w("FontsProvider", "Unable to query the content provider", e)
            }
        }
        return null
    }

    /**
     * Keys come from the decoded form of the supplier, while names() decodes the raw map keys
     * itself.
     */
    override fun getKeys(): Set<String> {
        val builder = target as ValueSupplier
        return (u3408_2.㾯(builder) as DecodedParameters).getKeys()
    }

    override fun setSource(i: Int) {
        ContentInfoHelper.setSource((target as ContentInfo.Builder), i)
    }

    /**
     * The log line depends on LogConfig.enabled, but the value always goes on to the loader's
     * listener when one is set.
     */
    override fun onAdPaid(value: AdValue2) {
        val msg = "onPaidEvent ${value.amount} - ${value.currency}"
        if (LogConfig.enabled) Log.i("network_disk", msg)
        (target as NativeAdLoader2).eventListener?.onAdPaid(value)
    }

    /**
     * The name is encoded the same way putHeaders encodes it so the lookup matches, and each
     * stored value is decoded on the way out; a missing name gives null.
     */
    override fun getParameters(name: String): List<String>? {
        val name = UrlCodec.encodeComponent(name, false)
        return (target as ValueSupplier).getParameters(name)?.map { UrlCodec.decodeComponent(it, 0, 0, true, 11) }
    }

    override fun setLinkUri(uri: Uri?) {
        ContentInfoHelper.setLinkUri((target as ContentInfo.Builder), uri)
    }

    /**
     * Tab 1's title always gets the count, but a non-zero count changes no views, so it does not
     * undo an earlier empty state.
     */
    fun showEmptyState(i: Int) {
        val bundle = target as DownloadFragment
        bundle.updateTabTitle(1, i)
        // A count of zero shows the empty layout and hides the downloaded list.
        if (i == 0) {
            bundle.viewBinding.layoutNoEmpty.visibility = View.VISIBLE
            val shimmerAdapter = bundle.edTab.binding.value as GridViews
            shimmerAdapter.root.visibility = View.INVISIBLE
        }
    }

    /**
     * Maps the result code to its name, which is empty for unlisted codes such as 9. Codes 6, 7
     * and 8 are logged as errors with the throwable, and all others at debug level. The raw code
     * then becomes the receiver's result code.
     */
    override fun onInstallResult(i: Int, serializable: Serializable?) {
        val resultName = when (i) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        if (i == 6 ||
            i == 7 ||
            i == 8
        ) {
            Log.e("ProfileInstaller", resultName, serializable as Throwable?)
        } else {
            Log.d("ProfileInstaller", resultName)
        }

        (target as ProfileInstallReceiver).setResultCode(i)
    }

    /**
     * The name uses the same encoding flag as getParameters, so lookups match, while values are
     * encoded with the flag set to true.
     */
    override fun putHeaders(name: String, values: Iterable<String>) {
        val name = UrlCodec.encodeComponent(name, false)
        val values = values.map { UrlCodec.encodeComponent(it, true) }
        (target as ValueSupplier).putHeaders(name, values)
    }

    /**
     * Ignores the request and returns DEFAULT for every mode.
     */
    fun resolveMode(mode: ModeRequest): ResolvedMode {
        return ResolvedMode.DEFAULT
    }

    /**
     * Reports the menu as opened even when the window has no callback to tell.
     */
    override fun openMenu(menu: MenuModel): Boolean {
        // 108 is the support action bar feature id
        (target as ActionMenuHost).window.callback?.onMenuOpened(108, menu)
        return true
    }

    /**
     * f and f2 come off the width, f1 and f3 come off the height, and the transform then moves by
     * (f, f1). Example: a 100 by 80 area with 10, 5, 20, 15 becomes 70 by 60 and shifts by (10,
     * 5). Insets larger than the size fail the require before any resize happens.
     */
    fun resizeSelection(f: Float, f1: Float, f2: Float, f3: Float) {
        val selectionHandles = target as DrawContext
        val selection = selectionHandles.transform()
        val max = SharedHelpers.packSize(
            Sizes.width(selectionHandles.size()) - (f2 + f),
            Sizes.height(selectionHandles.size()) - (f3 + f1)
        )
        require(Sizes.width(max) >= 0.0f && Sizes.height(max) >= 0.0f) {
            "Width and height must be greater than or equal to zero"
        }
        selectionHandles.resize(max)
        selection.translate(f, f1)
    }

    /**
     * Drops all pending hover tasks, then finds this menu among the shown menus and schedules a
     * HoverRunnable 200 ms ahead, tagged with the menu so removeCallbacks can cancel it. The
     * runnable receives the next shown menu, or null when this one is last. A menu that is not
     * shown posts nothing.
     */
    override fun postTaskAt(menu: MenuModel?, item: MenuEntry?) {
        val popup = target as CascadingPopup
        popup.handler.removeCallbacksAndMessages(null)
        val index = popup.shownMenus.indexOfFirst { menu === (it as ShownMenuInfo).menu }
        if (index == -1) {
            return
        }
        val next = if ((index + 1) < popup.shownMenus.size)
            popup.shownMenus[index + 1] as ShownMenuInfo
        else
            null
        val task = HoverRunnable(0, this, next, item, menu)
        val now = SystemClock.uptimeMillis()
        popup.handler.postAtTime(task, menu, now + 200L)
    }

    /**
     * Kinds 7 and 8 build a ChannelInfo from the entry, kind 10 starts the player for one history
     * entry, and every other kind handles a search-result FileInfo. A null item returns before any
     * event is logged.
     */
    override fun onItemClick(i: Int, o: Any?) {
        when (kind) {
            7 -> {
                val item = o as ChannelEntry? ?: return
                val channelInfo = ChannelInfo(item.id, item.name, item.avatar, item.intro, item.cover, item.videoCount, item.link)
                val activity = (target as RecommendSection).activity
                u127d_2.䇫(activity, channelInfo, "channelpage_avtor")
                // overridePendingTransition(0, 0) removes both the enter and exit animations.
                activity.overridePendingTransition(0, 0)
                u30ac_2.ᔇ("channel_reco_channel_click_and")
            }
            8 -> {
                val item = o as ChannelEntry? ?: return
                val channelInfo = ChannelInfo(item.id, item.name, item.avatar, item.intro, item.cover, item.videoCount, item.link)
                u127d_2.䇫((target as LpUserChannelActivity), channelInfo, "channellist")
                // Subscribe status 1 is reported as sub, and any other status as history.
                u30ac_2.Å("channellist_click_and", if (item.subscribeStatus == 1) "sub" else "history")
                u30ac_2.Å("channelpage_source_and", "channel-list")
            }
            10 -> {
                val item = o as HistoryEntry? ?: return
                // The player gets a one-item list mapped from the history entry, wrapped in
                // PlayRequest with 0.
                val list = arrayListOf(EntryMapper.toVideoEntry(item))
                SharedHelpers.openVideoPlayer((target as LpHistoryActivity), PlayRequest(0, list))
                u37df_2.ࡏ("history")
                u30ac_2.Å("history_click_and", "video")
            }
            else -> {
                val item = o as FileInfo? ?: return
                val activity = (target as LpCmmSearchActivity)
                // Images open the detail screen unless the mapper returns null. Other files are
                // passed along with every FileInfo in the directory adapter, and a null item list
                // returns before logging.
                if (item.isImage()) {
                    val detail = EntryMapper.toImageDetail(item, "", "", activity.getPlatform()) ?: return
                    ImageDetailLauncher.open(activity, detail)
                } else {
                    val nativeAd = activity.directoryAdapter.items?.filterIsInstance<FileInfo>() ?: return
                    LpCmmSearchActivity.showChannelPicker(activity, item, nativeAd)
                }
                u37df_2.ࡏ("search_video")
                u30ac_2.Å("searchresult_click_and", "video")
            }
        }
    }

    override fun onDiagnosticCompressed() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    companion object {
        @JvmStatic
        fun createDrmSession(request: DrmRequest): com.google.android.exoplayer2.drm.u1ec7_2 {
            ByteArrayBuffer(0.toByte(), 16)
            HashMap<String, String>()
            throw NullPointerException()
        }
    }
}
