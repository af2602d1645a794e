/*
 * CallbackDispatcher stores an integer kind and an untyped target, and each interface method casts
 * target to the type it expects before working on it. The accept and onItemAction methods branch
 * on kind; every other method assumes the constructor stored the matching type, so a mismatched
 * pair fails with a ClassCastException. The secondary constructors each fix a kind–target pair,
 * for example a ContentInfo with kind 8, a settings file with kind 23, a pointer table with kind 5
 * and a 10-byte header buffer with kind 14. Stateful helpers keep their state inside target and
 * update it on every call: mapPointerEvents keeps its pointer map there and readId3Metadata keeps
 * its header buffer there.
 */
package app.adapter

import tracking.BookmarkEventParams
import android.content.ClipData
import android.content.Context
import android.util.Log
import android.view.ContentInfo
import pointer.ScreenPositionMapper
import bookmark.BookmarkTask
import bookmarkdb.SaveLandPageTask
import bridge.StringCallback
import browser.FileListPage
import cache.CacheEntry
import cache.CacheIndex
import cache.CacheKey
import cachevalue.CacheLookupResult
import callbacks.BiCallback
import checks.Checks
import com.facebook.ads.MediaView
import com.facebook.ads.MediaViewListener
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.quadevik.player.app.act.channel.ChannelInfo
import com.quadevik.player.app.act.channel.LpUserChannelActivity
import com.quadevik.player.app.act.search.LpCmmSearchActivity
import com.quadevik.player.app.act.sr.LandPageInfo
import com.quadevik.player.app.act.sr.LpShareReceiveActivity
import com.quadevik.player.app.act.subs.SubsOpenParams
import content.ContentInfoHolder
import dash.SegmentIndex
import di.ModuleHolder
import drm.DrmIds
import events.ChannelEvent
import events.PairEvent
import events.SubsListView
import extractor.PeekableInput
import follow.FollowPopup
import id3.FrameFilter
import id3.Id3FrameDecoder
import imagedetail.ImageDetailItem
import imageload.ImageOptions
import imagetransform.IconTransformation
import inject.ValueProvider
import landpage.LandPageActions
import app.landpage.NativeAdViewHolder
import list.OnItemActionListener
import listeners.ResultListener
import logging.LogConfig
import manifest.SegmentUri
import mediation.NativeAdMapper
import menu.MenuPresenterListener
import menu.PanelMenu
import meta.FileMeta
import entity.ChannelItem
import model.MediaFileItem
import navigation.ImageDetailLauncher
import org.json.JSONObject
import panel.PanelDelegate
import panel.PanelState
import parse.ParsableBytes
import pointer.InputEvent
import pointer.PointerChange
import pointer.PointerKey
import pointer.TrackedPointer
import functions.ValueConsumer
import search.SubsSearchLoader
import selection.SelectionListener
import selection.SelectionState
import service.ProvidedService
import settings.StreamUtils
import app.state.StateHolder
import storage.CrashFileStore
import subs.LoadSubsResult
import tasks.BackgroundRunner
import viewer.ViewerController
import web.UrlHandler
import webpage.WebPageLauncher
import java.io.EOFException
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.util.UUID
import java.util.concurrent.Callable

/**
 * Shared implementation of many small callbacks; [kind] selects the behaviour
 * and [target] holds the object that behaviour works on.
 */
class CallbackDispatcher(@JvmField val kind: Int, flag: Boolean) : ValueConsumer, ValueProvider<Any>, SegmentIndex, MediaViewListener, LandPageActions, MenuPresenterListener, Continuation<Any?, Any?>, ContentInfoHolder, OnItemActionListener, UrlHandler, SelectionListener, app.search.ui.ChannelListFragment {
    /**
     * Each method casts this field, and only the kind 27 branch of accept accepts null. Any other
     * method throws if the field is null or holds a different type from the one it expects.
     */
    @JvmField
    var target: Any? = null

    /**
     * The generic pairing: the caller supplies both the object and the kind that decides how the
     * callbacks treat it.
     */
    constructor(obj: Any?, kind: Int) : this(kind, false) {
        this.target = obj
    }

    constructor(context: Context) : this(22, false) {
        target = androidx.emoji2.text.u3a12_2(context, false)
    }

    constructor(contentInfo: ContentInfo) : this(8, false) {
        this.target = contentInfo
    }

    /**
     * Kind 23 points target at a settings JSON file under the store's root directory, and
     * readCachedSettings reads that file later.
     */
    constructor(fileStore: CrashFileStore) : this(23, false) {
        target = File(fileStore.rootDir as File, "com.crashlytics.settings.json")
    }

    /**
     * Kind 5 gets an empty insertion-ordered map that mapPointerEvents uses as its table of
     * pressed pointers. Kind 14 gets a 10-byte buffer, exactly one ID3 header, which
     * readId3Metadata reuses for each peek. Any other kind gets DefaultTargetFactory.create().
     */
    constructor(num: Int) : this(num, false) {
        this.target = when (num) {
            5 -> LinkedHashMap<Any?, Any?>()
            14 -> ParsableBytes(10)
            else -> DefaultTargetFactory.create()
        }
    }

    /**
     * Only the UUID is stored as target, under kind 15.
     */
    constructor(uuid: UUID, type: Int, data: ByteArray) : this(15, false) {
        this.target = uuid
    }

    /**
     * The completed task is not read. The continuation's value is whatever the stored Callable
     * returns.
     */
    override fun then(task: Task<Any?>): Any? {
        return (target as Callable<*>).call()
    }

    /**
     * As a SegmentIndex this object describes a single segment numbered 0 that starts at time 0,
     * spans the whole period and is addressed by the SegmentUri held in target.
     */
    override fun getAvailableSegmentCount(periodDurationUs: Long, nowUnixTimeUs: Long): Long {
        return 1
    }

    override fun getNextSegmentAvailableTimeUs(periodDurationUs: Long, nowUnixTimeUs: Long): Long {
        // The value is a fixed constant that does not depend on either argument. It equals
        // Long.MIN_VALUE + 1.
        return -9223372036854775807L
    }

    override fun getFirstSegmentNum(): Long {
        return 0
    }

    override fun getSegmentCount(periodDurationUs: Long): Long {
        return 1
    }

    override fun getSegmentUrl(segmentNum: Long): SegmentUri {
        return target as SegmentUri
    }


    /**
     * The one segment lasts as long as the period, so a period of 30_000_000 µs gives segment 0 a
     * duration of 30_000_000 µs.
     */
    override fun getDurationUs(segmentNum: Long, periodDurationUs: Long): Long {
        return periodDurationUs
    }

    override fun getFirstAvailableSegmentNum(periodDurationUs: Long, nowUnixTimeUs: Long): Long {
        return 0
    }

    override fun getTimeUs(segmentNum: Long): Long {
        return 0
    }

    /**
     * Every time, inside or outside the period, resolves to segment 0.
     */
    override fun getSegmentNum(timeUs: Long, periodDurationUs: Long): Long {
        return 0
    }

    /**
     * The instance is read from the ModuleHolder at call time and passed through
     * Checks.checkProvided before it is returned. A fresh call therefore reflects whatever the
     * holder contains at that moment.
     */
    override fun get(): Any {
        val provided = (target as ModuleHolder).instance as ProvidedService
        Checks.checkProvided(provided)
        return provided
    }

    override fun isExplicit(): Boolean {
        return true
    }

    /**
     * Of the MediaView callbacks, only onComplete has a body. All the other playback and
     * fullscreen events are ignored.
     */
    override fun onFullscreenForeground(view: MediaView) {

    }

    override fun onPause(view: MediaView) {

    }

    fun onCompanionClose(companion: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.u3a12_2) {
    }

    override fun onFullscreenBackground(view: MediaView) {

    }

    override fun onVolumeChange(view: MediaView, volume: Float) {

    }

    /**
     * Completion is forwarded only when the NativeAdMapper has an adCallback. Otherwise the event
     * is dropped.
     */
    override fun onComplete(view: MediaView) {
        (target as NativeAdMapper).adCallback?.onVideoComplete()
    }

    override fun onExitFullscreen(view: MediaView) {

    }

    override fun onEnterFullscreen(view: MediaView) {

    }


    override fun onPlay(view: MediaView) {

    }

    fun onCompanionEvent(companion: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.u3a12_2) {
    }

    /**
     * Kind 8 wraps the ContentInfo's own text in ContentInfoCompat{…}, and every other kind uses
     * the default object text.
     */
    override fun toString(): String {
        return when (kind) {
            8 -> "ContentInfoCompat{" + (target as ContentInfo) + "}"
            else -> super.toString()
        }
    }


    override fun onMenuItemUpdated(menu: PanelMenu, allMenusAreClosing: Boolean) {
        var closedMenu = menu
        // A submenu closes through its root menu, because the panels are matched against the root
        // menu.
        val rootMenu = menu.rootMenu()
        val isSubMenu = rootMenu !== menu
        if (isSubMenu) {
            closedMenu = rootMenu
        }
        val adapter = target as PanelDelegate
        val count = adapter.panels?.size ?: 0
        var found: PanelState? = null
        // This is a linear scan in list order that skips null slots. It stops at the first panel
        // whose menu is the same instance, not merely an equal one.
        for (i in 0 until count) {
            val it = adapter.panels!![i]
            if (it != null && it.menu === closedMenu) {
                found = it
                break
            }
        }
        // A menu that no panel owns leaves every panel untouched.
        if (found == null) {
            return
        }
        // For a submenu, the panel is first reported closed together with the root menu and then
        // closed with true, whatever allMenusAreClosing says. A root menu passes the flag through
        // unchanged.
        if (isSubMenu) {
            adapter.callOnPanelClosed(found.featureId, found, rootMenu)
            adapter.closePanel(found, true)
        } else {
            adapter.closePanel(found, allMenusAreClosing)
        }
    }

    /**
     * The value's type depends on kind, and any kind without its own branch falls to the else
     * branch, which expects a Throwable.
     */
    override fun accept(value: Any?) {
        when (this.kind) {
            2 -> {
                val result = value as LoadSubsResult
                // Kind 2 clears 㣑 and sets ழ to true only when the result list is non-empty. For
                // example, an empty page leaves ழ false. It then hands the list to pageListener if
                // one is set.
                val owner = this.target as com.facebook.ChannelUploadsPaging
                owner.㣑 = false
                owner.ழ = !(result.list() as Collection<*>).isEmpty()
                (owner.pageListener as ResultListener?)?.invoke(result.list())
            }
            6 -> {
                val subsInfo = (value as ChannelEvent).channel
                val subsCallback = this.target as FollowPopup
                val destroyed: Boolean = subsCallback.activity.isDestroyed

                // The popup appears only if the activity is still alive, a channel arrived and its
                // status is 0. Any exception raised while binding or loading the avatar is printed
                // and swallowed, so the popup may silently not show.
                if (!destroyed && subsInfo != null && subsInfo.status == 0) {
                    try {
                        subsCallback.channel = subsInfo
                        com.facebook.appevents.u37df_2.㖺(subsCallback.binding().avatarView).ὀ(subsInfo.avatarUrl).䃮(ImageOptions().placeholder(2131755027).error(2131755027).transform(IconTransformation())).ᾴ(subsCallback.binding().avatarView)
                        subsCallback.binding().nameView.text = subsInfo.name + ","
                        subsCallback.show()
                        com.facebook.appevents.u30ac_2.ᔇ("follow_popup_expose_and")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            7 -> {
                val event = value as PairEvent
                val internalCallback = this.target as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.u1ff4_2
                // ழ is cleared before 㟐 is invoked with both halves of the pair, so the flag is
                // already false when the callback runs.
                internalCallback.ழ = false
                (internalCallback.㟐 as BiCallback?)?.invoke(event.first, event.second)
            }
            16 -> {
                (this.target as StringCallback).invoke((value as JSONObject).toString())
            }
            19 -> {
                val loadSubsResult = value as LoadSubsResult
                (this.target as SubsListView).showList(loadSubsResult.list())
            }
            27 -> {
                // The native ad the holder asked AdManager for is ready: it is shown in its row. A row
                // rebound meanwhile has had this target cleared and shows nothing.
                (this.target as NativeAdViewHolder?)?.showNativeAd()
            }
            else -> {
                // Any failure resets the loader's state to 0 so that a later search can start
                // again. The message is logged only when LogConfig.enabled is set.
                val e = value as Throwable
                val loader = this.target as SubsSearchLoader
                loader.loadState = 0
                if (LogConfig.enabled) {
                    Log.e("network_disk", "search sub load failed " + e.message)
                }
            }
        }

    }

    /**
     * This method pairs each pointer in the event with its previous sample. The previous sample
     * comes from the tracked table when the pointer was down in an earlier event; otherwise it is
     * a copy of the current sample with the pressed state false. Example: pointer 3 goes down at
     * uptime 100 and moves at uptime 116, so the second change reports a previous time of 100. On
     * first sight the movement delta is zero.
     */
    fun mapPointerEvents(
        pointerInputEvent: InputEvent,
        positionCalculator: ScreenPositionMapper
    ): com.bumptech.glide.manager.u3c04_2 {

        // The result is sized to the pointer count and keeps the input order, keyed by pointer id.
        val trackedPositions =
            LinkedHashMap<PointerKey, PointerChange>(pointerInputEvent.pointers.size)
        for (event in pointerInputEvent.pointers) {
            val oldTime: Long
            val oldPosition: Long
            val pressedRoot: Boolean
            val trackedPointers = target as LinkedHashMap<PointerKey, TrackedPointer>
            val lastTrackedPosition =
                trackedPointers.get(PointerKey(event.id))
            if (lastTrackedPosition != null) {
                // The stored position is in screen coordinates and is mapped back through
                // positionCalculator to give this event's previous position.
                oldPosition = positionCalculator.㟐(lastTrackedPosition.positionOnScreen)
                oldTime = lastTrackedPosition.uptime
                pressedRoot = lastTrackedPosition.down
            } else {
                oldTime = event.uptime
                oldPosition = event.position
                pressedRoot = false
            }
            trackedPositions[PointerKey(event.id)] = PointerChange(
                event.id,
                event.uptime,
                event.position,
                event.down,
                oldTime,
                oldPosition,
                pressedRoot,
                event.type,
                event.historical,
                event.scrollDelta
            )

            // Pointers that are still down are stored for the next event and released ones are
            // removed, so the table only ever holds currently pressed pointers.
            if (event.down) {
                trackedPointers[PointerKey(event.id)] = TrackedPointer(event.uptime, event.positionOnScreen, event.down)
            } else {
                trackedPointers.remove(PointerKey(event.id))
            }
        }
        return com.bumptech.glide.manager.u3c04_2(
            trackedPositions,
            pointerInputEvent
        )
    }

    /**
     * Only the root menu notifies the window callback, and only when the delegate has an action
     * bar and is not destroyed. The method returns true in every case.
     */
    override fun onPanelOpened(menu: PanelMenu): Boolean {
        if (menu === menu.rootMenu()) {
            val adapter = target as PanelDelegate
            if (adapter.hasActionBar) {
                val callback = adapter.window.callback
                if (callback != null && !adapter.isDestroyed) {
                    callback.onMenuOpened(108, menu)
                }
            }
        }
        return true
    }

    /**
     * These getters read straight from the stored ContentInfo, which must come from the kind 8
     * constructor.
     */
    override fun getSource(): Int {
        return (target as ContentInfo).source
    }

    override fun getClip2(): ClipData {
        return (target as ContentInfo).clip
    }

    override fun getFlags2(): Int {
        return (target as ContentInfo).flags
    }

    override fun getContentInfo(): ContentInfo {
        return target as ContentInfo
    }


    /**
     * The URL is opened through WebPageLauncher with the share-receive activity held in target.
     */
    override fun onOpenUrl(url: String) {
        WebPageLauncher.launch(target as LpShareReceiveActivity, url)
    }

    // The landing page's browser bar hands its input here: an address to open or words to search.
    override fun openUrl(url: String) = onOpenUrl(url)

    /**
     * Searching goes through onSearchKeyword, so the text is ignored when the card has no user id.
     */
    override fun search(text: String) = onSearchKeyword(text)

    /**
     * Kinds 3 and 18 turn a channel item into ChannelInfo and open it, differing only in how they
     * open it and which events they log. Every other kind treats the item as a media file. A null
     * item does nothing in every branch.
     */
    override fun onItemAction(pos: Int, obj: Any?) {
        when (this.kind) {
            3 -> {
                val announcementInfo = obj as ChannelItem?
                if (announcementInfo != null) {
                    val channelInfo = ChannelInfo(
                        announcementInfo.channelId,
                        announcementInfo.name,
                        announcementInfo.avatarUrl,
                        announcementInfo.description,
                        announcementInfo.link,
                        announcementInfo.count,
                        announcementInfo.category
                    )
                    // The channel opens from the list activity with the source "channellist", and
                    // then a recommend click is logged.
                    android.support.v4.media.session.u127d_2.䇫(target as LpUserChannelActivity, channelInfo, "channellist")
                    com.facebook.appevents.u30ac_2.Å("channellist_click_and", "recommend")
                }
            }
            18 -> {
                val announcementInfo = obj as ChannelItem?
                if (announcementInfo != null) {
                    val channelInfo = ChannelInfo(
                        announcementInfo.channelId,
                        announcementInfo.name,
                        announcementInfo.avatarUrl,
                        announcementInfo.description,
                        announcementInfo.link,
                        announcementInfo.count,
                        announcementInfo.category
                    )
                    (target as LpCmmSearchActivity).openChannelInfo(channelInfo)
                    com.facebook.appevents.u30ac_2.Å("channelpage_source_and", "search")
                    com.facebook.appevents.u30ac_2.Å("searchresult_click_and", "channel")
                }
            }
            else -> {
                val verCode = obj as MediaFileItem?
                if (verCode != null) {
                    val mimeType = verCode.mimeType
                    // The mime type is trimmed and compared without regard to case. Images open
                    // the detail viewer, and every other type plays the list from that position.
                    val isImage = mimeType.trim().toString().startsWith("image/", ignoreCase = true)
                    val filePage = this.target as FileListPage
                    if (isImage) {
                        val activity = filePage.activity
                        val info = ImageDetailItem(
                            verCode.path,
                            verCode.fileName,
                            verCode.size,
                            verCode.modifiedTime,
                            verCode.mimeType,
                            verCode.title)

                        // The detail viewer receives openType 1 and a FileMeta copied field by
                        // field from the media item.
                        info.openType = 1
                        val meta = FileMeta()
                        info.meta = meta
                        meta.setCreatedAt(verCode.createdAt)
                        meta.sourceId = verCode.sourceId
                        meta.fileName = verCode.fileName
                        meta.setDuration(verCode.duration)
                        meta.thumbnail = verCode.thumbnail
                        meta.resolution = verCode.resolution
                        ImageDetailLauncher.open(activity, info)
                    } else {
                        // Playback starts from the tapped position in the page's list, and then a
                        // download event is logged.
                        filePage.playVideos(pos)
                        com.facebook.appevents.u37df_2.ࡏ("download")
                    }
                }
            }
        }
    }

    /**
     * The returned UUID is always DrmIds.defaultUuid, whatever target holds.
     */
    fun getUuid(): UUID {
        return DrmIds.defaultUuid
    }
    override fun openSubscriptions() {
        val activ = target as LpShareReceiveActivity
        // When the card is missing or has no user id, an empty string is passed as the user id.
        com.moloco.sdk.internal.publisher.u1021_2.ශ(activ, SubsOpenParams(activ.cardInfo?.getUserId() ?: "", "landpage", true))

    }

    /**
     * The argument is the state before the toggle, because the presenter is set to its opposite.
     * If no land page info can be built, nothing happens at all. True runs BookmarkTask on a new
     * thread, and false saves the page through BackgroundRunner. A message and an analytics event
     * chosen by the same flag follow.
     */
    override fun setBookmarked(bookmarked: Boolean) {
        val activ = target as LpShareReceiveActivity
        val landPageInfo: LandPageInfo = activ.buildLandPageInfo() ?: return
        if (bookmarked) {
            val linkId = activ.getLinkId()
            val platform = activ.getPlatform()
            Thread(BookmarkTask(linkId, platform, 2)).start()
        } else {
            val saveTask = SaveLandPageTask(landPageInfo, 0)
            BackgroundRunner.run(androidx.activity.u36de_2(landPageInfo, 7), saveTask)
        }
        activ.getPresenter().setBookmarked(!bookmarked)
        com.bumptech.glide.u36de_2.ᩌ(if (bookmarked) 2131952238 else 2131952100)
        com.facebook.appevents.u30ac_2.ᾴ("bookmarks_add_and", BookmarkEventParams(bookmarked, 5))
    }

    override fun onSearchKeyword(keyword: String) {
        val activ = target as LpShareReceiveActivity
        activ.cardInfo?.let {
            // The comparison with false also rejects a null user id, so a search needs a card with
            // a non-empty id.
            if (it.getUserId()?.isEmpty() == false) {
                android.support.v4.media.session.u127d_2.ශ(activ, "landpage", keyword)
            }
        }
    }

    /**
     * The selection change is forwarded only if the viewer currently has a listener.
     */
    override fun onSelectionChanged(selection: SelectionState) {
        (target as ViewerController).selectionListener?.onSelectionChanged(selection)
    }

    fun getCategory(): Int {
        return 1
    }

    fun getTarget(): StateHolder {
        return target as StateHolder
    }

    /**
     * The method returns the parsed settings, or null when the file is absent, unreadable or not
     * valid JSON. Exceptions are logged and never thrown. The finally block hands the stream,
     * possibly still null, to closeOrLog. Levels 3 and 2 are Android's DEBUG and VERBOSE.
     */
    fun readCachedSettings(): JSONObject? {
        var settingsJson: JSONObject? = null
        var fileInputStream: FileInputStream? = null
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Checking for cached settings...", null as Throwable?)
        }
        try {
            val file = target as File
            if (file.exists()) {
                fileInputStream = FileInputStream(file)
                settingsJson = JSONObject(StreamUtils.readToString(fileInputStream))
            } else if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                Log.v("FirebaseCrashlytics", "Settings file does not exist.", null as Throwable?)
            }
        } catch (e: Exception) {
            Log.e("FirebaseCrashlytics", "Failed to fetch cached settings", e)
        } finally {
            StreamUtils.closeOrLog(fileInputStream, "Error while closing settings cache file.")
        }
        return settingsJson
    }

    fun getCachedValue(): CacheLookupResult? {
        val exCacheLoader = this.target as androidx.work.u38d1_2
        val cacheIndex = exCacheLoader.㟐 as CacheIndex

        // The lock on the shared CacheIndex makes the ᣐ(true) call and the lookup one step with
        // respect to other code that locks the same index.
        synchronized(cacheIndex) {
            exCacheLoader.ᣐ(true)
            val exoCacheSpan = (exCacheLoader.㰄 as CacheKey).key
            val cachedSpan: CacheEntry? = cacheIndex.lookup(exoCacheSpan)
            if (cachedSpan != null) {
                // A hit is wrapped with the tag 1, and a miss returns null instead of an empty
                // result.
                return CacheLookupResult(cachedSpan, 1)
            }
            return null
        }
    }

    /**
     * The method walks consecutive ID3 tags at the start of the input. It decodes only the first
     * and skips the rest, then leaves the peek position just past all of them. Example: tag bodies
     * of 100 and 50 bytes give tag sizes of 110 and 60, so the peek position ends at 170. Nothing
     * is consumed, because the input is only peeked.
     */
    @Throws(IOException::class)
    fun readId3Metadata(input: PeekableInput, frameFilter: FrameFilter): Metadata? {
        val id3Data = target as ParsableBytes
        var metadata: Metadata? = null
        var totalSize = 0
        while (true) {
            try {
                // Running out of input while peeking a 10-byte header ends the scan instead of
                // failing.
                input.peekFully(id3Data.data, 0, 10, false)
            } catch (unused: EOFException) {
                break
            }
            id3Data.setPosition(0)
            // 4801587 is the "ID3" header tag
            if (id3Data.readUnsignedInt24() != 4801587)
                break
            // These three bytes are the two version bytes and the flags byte of an ID3v2 header.
            id3Data.skipBytes(3)
            // The size is syncsafe, with 7 bits per byte. For example, the bytes 00 00 02 01 give
            // 2*128+1 = 257.
            val dataSize = id3Data.readSynchSafeInt()
            // The tag size adds the 10 header bytes to the body size.
            val id3Size = dataSize + 10
            if (metadata == null) {
                val tagBytes = ByteArray(id3Size)
                // The header already peeked is copied in front of the body so that the decoder
                // sees the whole tag.
                System.arraycopy(id3Data.data, 0, tagBytes, 0, 10)
                input.peekFully(tagBytes, 10, dataSize, false)
                metadata = Id3FrameDecoder(frameFilter).decodeFrames(id3Size, tagBytes)
            } else {
                input.advancePeekPosition(dataSize, false)
            }
            totalSize += id3Size
        }
        // The position is reset first because the loop's peeks advanced it. Advancing by totalSize
        // then places it exactly after the last tag.
        input.peekPosition = 0
        input.advancePeekPosition(totalSize, false)
        return metadata
    }



}
