/*
 * Runs one deferred call per DispatchTask, choosing the branch by the integer kind and casting the
 * two untyped arguments to the types that branch needs. A caller must pair each kind with
 * arguments of matching types, or run() throws ClassCastException. Kinds 0 to 22 forward both
 * arguments to a static method of another class. Kinds 23 to 27 settle a future from a foreground
 * task, page a channel list, hand a Uri to its handler, apply a playback update to a player and
 * deliver a queued message. Kind 28 and every other kind report a detected video to its listener
 * through found, failed and size callbacks, then clear its busy flag; kind 28 leaves that flag
 * untouched when the video is already cancelled on entry.
 */
package app.dispatch3

import android.app.ApplicationExitInfo
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.WindowInsets
import app.channel.ui.ChannelRequest
import com.inmobi.media.C8
import com.inmobi.media.E0
import com.inmobi.media.Mc
import com.inmobi.media.N3
import com.inmobi.media.Q0
import com.inmobi.media.Q5
import com.inmobi.media.Q7
import com.inmobi.media.Ya
import com.inmobi.media.a1
import com.inmobi.media.ac
import com.inmobi.media.b2
import com.inmobi.media.b6
import com.inmobi.media.d2
import com.inmobi.media.d9
import com.inmobi.media.f5
import com.inmobi.media.g6
import com.inmobi.media.h1
import com.inmobi.media.h6
import com.inmobi.media.h7
import com.inmobi.media.i2
import com.inmobi.media.k
import com.inmobi.media.l6
import com.inmobi.media.pa
import com.inmobi.media.pb
import com.inmobi.media.q8
import com.inmobi.media.qa
import com.inmobi.media.qb
import com.inmobi.media.r1
import com.inmobi.media.rc
import com.inmobi.media.t8
import com.inmobi.media.u2
import com.quadevik.player.app.act.channel.ChannelInfo
import futures.CancelledMarker
import futures.ResultFuture
import debug.DebugConfig
import app.deeplink.ByteTransform
import app.detect.DetectedVideo
import http.WebClient
import io.bidmachine.rendering.ad.view.AdView
import io.bidmachine.rendering.model.PrivacySheetParams
import media.ByteUnits
import org.json.JSONObject
import playback.ListenerRegistry
import playback.PlaybackUpdate
import playback.PlayerCore
import playback.QueuedMessage
import playback.SourceListTimeline
import rpc.UriHandler
import sort.VideoComparator
import util.Logger
import app.video.StreamInfo
import video.StreamVariant
import app.video.VideoItem
import work.ForegroundTask
import java.net.URL

/** Runnable that performs one of several deferred calls, chosen by [kind], on [first] and [second]. */
class DispatchTask(val kind: Int, val first: Any?, val second: Any?) : Runnable {
    /**
     * No kind is checked up front: each branch casts first and second itself, and any value
     * outside 0 to 28, negative ones included, falls into the final branch.
     */
    override fun run() {
        when (kind) {
            // Kinds 0 through 22 only forward the cast arguments, and kind 8 passes first without
            // a cast.
            0 -> Mc.a(first as Mc, second as rc)
            1 -> N3.a(first as LinkedHashMap<Int, Q7>, second as Context)
            2 -> N3.b(first as WindowInsets, second as Context)
            3 -> N3.a(first as Int, second as Context)
            4 -> Q0.a(first as Q0, second as rc)
            5 -> Q0.a(first as Q0, second as JSONObject)
            6 -> Q0.a(first as Context, second as Q0)
            7 -> Q5.a(first as Q5, second as E0)
            8 -> Q7.a(first, second as Q7)
            9 -> Ya.a(first as Ya, second as String)
            10 -> a1.a(first as a1, second as ApplicationExitInfo)
            11 -> ac.a(first as Intent, second as Context)
            12 -> b6.a(first as b6, second as C8)
            13 -> d9.a(first as q8, second as t8)
            14 -> g6.a(first as g6, second as d2)
            15 -> h1.a(first as Context, second as h1)
            16 -> h7.a(first as b2, second as h7)
            17 -> l6.a(first as LinkedHashMap<String, Set<String>>, second as h6)
            18 -> pb.a(first as pb, second as qb)
            19 -> qa.a(first as Function1<String, String>, second as pa)
            20 -> r1.b(first as k, second as String)
            21 -> u2.a(first as i2, second as f5)
            22 -> AdView.㐈(first as AdView, second as PrivacySheetParams)
            23 -> {
                val source = first as ForegroundTask
                val result = second as ResultFuture<Any?>
                // The result only adopts the worker's foreground info while the source future's
                // state is not a CancelledMarker. Otherwise the result is cancelled with interruption
                // allowed.
                if (source.future.state !is CancelledMarker) {
                    result.completeWith(source.worker.foregroundInfoAsync)
                } else {
                    result.cancel(true)
                }
            }
            24 -> {
                // Requests the next page once the loaded count fills whole pages.
                val request = first as ChannelRequest
                // isVisible acts as a gate: nothing happens while it is false, and a partial page
                // clears it so later runs stop paging.
                if (request.isVisible) {
                    val count = request.tabAdapter.getRawItemCount()
                    // A count of zero does nothing, so an empty adapter neither requests a page
                    // nor turns paging off.
                    if (count != 0) {
                        // With a pageSize of 20, a count of 40 is two full pages, so page 40 / 20
                        // + 1 = 3 is requested; a count of 45 leaves a partial page, which is
                        // taken as the end of the list.
                        if ((count % request.pageSize) == 0) {
                            // A null ChannelInfo skips the request and leaves isVisible and the
                            // footer as they were.
                            val info = second as ChannelInfo?
                            if (info != null) {
                                // The footer shows loading before loadPage is called; when
                                // channelRepository is null no page is requested, yet the footer
                                // still reads as loading.
                                request.tabAdapter.footerLoading = true
                                request.channelRepository?.loadPage((count / request.pageSize) + 1, info.uid, "")
                            }
                        } else {
                            request.isVisible = false
                            request.tabAdapter.footerLoading = false
                        }
                    }
                }
            }
            25 -> {
                val host = first as UriHandler
                // The flag is cleared before handleUri runs, so the handler sees it as false.
                host.rebuildingTabs = false
                host.handleUri(second as Uri)
            }
            26 -> {
                val player = first as PlayerCore
                val update = second as PlaybackUpdate
                // Each update carries how many pending acknowledgements it settles. State is
                // applied only when the count reaches zero, while the discontinuity and
                // play-when-ready reasons are kept from every update in between.
                player.pendingAcks -= update.ackCount

                var positionDiscontinuity = true
                if (update.hasDiscontinuity) {
                    player.discontinuityReason = update.discontinuityReason
                    player.hasPendingDiscontinuity = true
                }
                if (update.hasPlayWhenReadyReason) {
                    player.playWhenReadyReason = update.playWhenReadyReason
                }
                if (player.pendingAcks == 0) {
                    val sourceMediaItems = update.state.timeline
                    // Moving from a non-empty timeline to an empty one resets the masking index to
                    // -1 and the masking position to 0.
                    if (!player.playbackState.timeline.isEmpty() && sourceMediaItems.isEmpty()) {
                        player.maskingIndex = -1
                        player.maskingPositionMs = 0L
                    }
                    if (!sourceMediaItems.isEmpty()) {
                        // Child timelines are matched to sourceHolders by index, so checkCondition
                        // requires both lists to have the same length before each holder takes its
                        // child.
                        val mediaSourceHolders = (sourceMediaItems as SourceListTimeline).childTimelines.asList()
                        Logger.checkCondition(mediaSourceHolders.size == player.sourceHolders.size)
                        for (i in mediaSourceHolders.indices) {
                            player.sourceHolders[i].timeline = mediaSourceHolders[i]
                        }
                    }

                    var ad: Long
                    if (player.hasPendingDiscontinuity) {
                        // A pending discontinuity counts as a position change unless the new state
                        // keeps the same period and its start position equals the player's current
                        // position.
                        positionDiscontinuity = !(update.state.periodId == player.playbackState.periodId &&
                                update.state.startPositionUs == player.playbackState.positionUs)
                        if (positionDiscontinuity) {
                            if (!sourceMediaItems.isEmpty() && !update.state.periodId.isAdPeriod()) {
                                val startPositionUs = update.state.startPositionUs
                                sourceMediaItems.lookupPeriod(update.state.periodId.uid, player.period)
                                // For a non-ad period in a non-empty timeline, the start position
                                // is moved into window time: a start of 5000000 us with a
                                // windowOffsetUs of 1000000 gives 6000000. lookupPeriod fills
                                // player.period first, so the offset that is read belongs to that
                                // period.
                                ad = startPositionUs + player.period.windowOffsetUs
                            } else {
                                ad = update.state.startPositionUs
                            }
                        } else {
                            // Both branches without a position change pass the same fixed sentinel
                            // instead of a position.
                            ad = -9223372036854775807L
                        }
                    } else {
                        ad = -9223372036854775807L
                        positionDiscontinuity = false
                    }
                    // The pending flag is consumed here, so a later update reports a discontinuity
                    // only if it carries a new one.
                    player.hasPendingDiscontinuity = false
                    player.applyState(update.state, 1, player.playWhenReadyReason, false, positionDiscontinuity, player.discontinuityReason, ad, -1, false)
                }
            }
            27 -> {
                val message = second as QueuedMessage
                try {
                    // Acquire the message's monitor before delivering it.
                    synchronized(message) {}
                    // markProcessed runs in finally, so the message is marked processed even when
                    // handleMessage throws.
                    try {
                        message.target.handleMessage(message.type, message.payload)
                    } finally {
                        message.markProcessed(true)
                    }
                } catch (t: ListenerRegistry) {
                    Logger.error("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", t)
                    throw RuntimeException(t)
                }
            }
            28 -> {
                // Parses the detected playlist into playable variants and reports them to the listener.
                val detected = first as DetectedVideo
                // A video already cancelled on entry is skipped entirely, and busy keeps its
                // current value.
                if (!detected.cancelled) {
                    val video = detected.meta
                    // The metadata fields are cast to the page URL and the header map used for
                    // every request below.
                    val url = video.㣑 as String
                    val headers = video.㟐 as Map<String, String>
                    val httpClient = second as WebClient
                    // The parse label lets a cancellation inside the item loops leave this block
                    // at once and still reach the busy reset after it.
                    run parse@{
                        // The host check ignores case; only URLs that contain it take the
                        // line-by-line path, and all others go to the StreamInfo path.
                        if (url.contains("dailymotion.com", false)) {
                            val variants = ArrayList<StreamVariant>()
                            val body = com.moloco.sdk.internal.publisher.u1021_2.䇫(url, headers, httpClient)
                            // The body is used only when it is non-empty and starts with "#";
                            // otherwise no variants are added and the failure callback follows.
                            if (body.length != 0 && body.startsWith("#")) {
                                // Each line starting with #EXT-X-STREAM-INF yields at most one
                                // variant, built from its RESOLUTION and PROGRESSIVE-URI values.
                                loop@ for (line in Regex("\n").split(body)) {
                                    if (line.startsWith("#EXT-X-STREAM-INF")) {
                                        var resolution = com.moloco.sdk.internal.publisher.u1021_2.ࡏ(line, "RESOLUTION")
                                        // A non-empty resolution already held by an earlier
                                        // variant skips the whole line, so only the first entry
                                        // per resolution is kept; entries with an empty resolution
                                        // are never merged.
                                        if (resolution.length != 0) {
                                            for (existing in variants) {
                                                if (existing.resolution == resolution) continue@loop
                                            }
                                        }
                                        var uri = com.moloco.sdk.internal.publisher.u1021_2.ࡏ(line, "PROGRESSIVE-URI")
                                        // One surrounding quote is removed from each end: a quoted
                                        // a.mp4 gives offset 1 and end equal to the length minus
                                        // 1, which leaves a.mp4.
                                        val offset = if (uri.startsWith("\"")) 1 else 0
                                        var end = uri.length
                                        if (uri.endsWith("\"")) end--
                                        if (offset != 0 || end != uri.length) {
                                            uri = uri.substring(offset, end)
                                        }
                                        if (uri.length != 0) {
                                            // A URI that does not start with http is resolved
                                            // against the playlist URL under java.net.URL rules,
                                            // so a relative path lands beside the playlist.
                                            if (!uri.startsWith("http")) {
                                                val base = URL(url)
                                                uri = URL(base, uri).toString()
                                            }
                                            val variant = StreamVariant()
                                            variant.resolution = resolution
                                            variant.url = uri
                                            variants.add(variant)
                                        }
                                    }
                                }
                            }
                            if (variants.isEmpty()) {
                                if (DebugConfig.enabled) Log.e("network_disk", "find dailymotion 解析m3u8 描述文件失败")
                                detected.listener?.onFindVideoFailed(video)
                            } else {
                                // Variants are sorted by VideoComparator before any callback, so
                                // listeners receive them in that order.
                                val sorted = variants.sortedWith(VideoComparator(detected, 1))
                                // Every item from one playlist shares a pageKey taken from the
                                // hash of its URL.
                                val pageKey = url.hashCode().toString()
                                val items = ArrayList<VideoItem>()
                                for (v in sorted) {
                                    val wh = ByteTransform.parseSize(v.resolution)
                                    // When parseSize gives a non-positive width or height, the
                                    // item is built through toVideoItem from the headers and
                                    // metadata; otherwise its dimensions come from the parsed
                                    // size.
                                    val item = if (wh[0] <= 0 || wh[1] <= 0) {
                                        ByteUnits.toVideoItem(com.google.firebase.messaging.u1f40_2(headers, video.ழ as String, video.㰄 as String, v.url, "mp4"))
                                    } else {
                                        VideoItem(video.ழ as String, video.㰄 as String, v.url, v.url, "mp4", wh[0], wh[1], 0L)
                                    }
                                    item.pageKey = pageKey
                                    item.extra = video.㰄()
                                    // Cancellation is checked before each onFindVideo, and leaving
                                    // here skips the size pass.
                                    if (detected.cancelled) return@parse
                                    detected.listener?.onFindVideo(item)
                                    items.add(item)
                                }
                                // Sizes are fetched only after every item has been reported, one
                                // request per item. A length of 0 produces no callback, and a
                                // cancellation stops the remaining requests.
                                for (item in items) {
                                    val filesize = ByteUnits.fetchContentLength(item.videoUrl, headers, httpClient)
                                    if (filesize != 0L) {
                                        item.downloadedBytes = filesize
                                        if (detected.cancelled) break
                                        detected.listener?.onFindVideoSize(item)
                                    }
                                }
                            }
                        } else {
                            val results = ArrayList<StreamInfo>()
                            val failures = ArrayList<Any>()
                            // root goes to the parser along with results; when nothing is added,
                            // root itself becomes the only result, so the filter below decides
                            // whether anything was found.
                            val root = StreamInfo("", url, failures)
                            com.moloco.sdk.internal.publisher.u1021_2.㧷(url, headers, httpClient, root, results)
                            if (results.isEmpty()) results.add(root)
                            if (!detected.cancelled) {
                                val valid = ArrayList<StreamInfo>()
                                for (r in results) {
                                    // A result is kept when it has at least one segment or a
                                    // non-empty directUrl.
                                    if (r.segments.size > 0 || r.directUrl.length > 0) valid.add(r)
                                }
                                if (valid.isEmpty()) {
                                    if (DebugConfig.enabled) Log.e("network_disk", "find 解析m3u8 描述文件失败")
                                    detected.listener?.onFindVideoFailed(video)
                                } else {
                                    val items = ArrayList<VideoItem>()
                                    val pageKey = url.hashCode().toString()
                                    for (r in valid) {
                                        if (r.directUrl.length == 0 && r.segments.isEmpty()) continue
                                        // A direct URL is preferred both for playback and as the
                                        // key; a segmented stream plays its first segment and is
                                        // keyed by its playlistUrl.
                                        val playUrl = if (r.directUrl.length != 0) r.directUrl else r.segments[0] as String
                                        val key = if (r.directUrl.length != 0) r.directUrl else r.playlistUrl
                                        val wh = ByteTransform.parseSize(r.resolution)
                                        val item = if (wh[0] <= 0 || wh[1] <= 0) {
                                            val created = ByteUnits.toVideoItem(com.google.firebase.messaging.u1f40_2(headers, video.ழ as String, video.㰄 as String, playUrl, video.㙶 as String))
                                            // Items built through toVideoItem get the page URL as
                                            // videoUrl, the key as sourceUrl and the result's
                                            // duration as timestamp.
                                            created.videoUrl = url
                                            created.sourceUrl = key
                                            created.timestamp = r.duration
                                            created
                                        } else VideoItem(video.ழ as String, video.㰄 as String, key, playUrl, video.㙶 as String, wh[0], wh[1], r.duration)
                                        if (detected.cancelled) return@parse
                                        // A width of 0 is replaced with fixed default dimensions
                                        // before the item is reported.
                                        if (item.width == 0) { item.width = 1080; item.height = 720 }
                                        item.extra = video.㰄()
                                        item.pageKey = pageKey
                                        // sortOrder holds the segment count for a segmented stream
                                        // and 1 for a direct URL; the fetched size is multiplied
                                        // by it later.
                                        item.sortOrder = if (r.directUrl.length == 0) r.segments.size else 1
                                        detected.listener?.onFindVideo(item)
                                        items.add(item)
                                    }
                                    if (items.isEmpty()) {
                                        detected.listener?.onFindVideoFailed(video)
                                    } else {
                                        for (item in items) {
                                            val sz = ByteUnits.fetchContentLength(item.thumbUrl, headers, httpClient)
                                            if (sz != 0L) {
                                                // The fetched length is scaled by sortOrder: a
                                                // length of 500000 on a 120-segment stream is
                                                // reported as 60000000 bytes.
                                                item.downloadedBytes = sz * item.sortOrder
                                                if (detected.cancelled) break
                                                detected.listener?.onFindVideoSize(item)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Reached after success, after failure, or after a cancellation exit from
                    // parse.
                    detected.busy = false
                }
            }
            else -> {
                // Reports the detected video directly, without parsing a playlist.
                val detected = first as DetectedVideo
                val item = ByteUnits.toVideoItem(detected.meta)
                // A cancelled video, or one with a timestamp below 1000, is reported as failed
                // without a size request.
                if (detected.cancelled || item.timestamp < 1000L) {
                    detected.busy = false
                    detected.listener?.onFindVideoFailed(detected.meta)
                } else {
                    // pageKey joins the timestamp in whole thousands with a metadata string: a
                    // timestamp of 95500 gives "95" followed by that string, or by "null" when it
                    // is null.
                    item.pageKey = (item.timestamp / 1000).toString() + (detected.meta.㙶 as String?)
                    item.extra = detected.meta.㰄()
                    // A non-positive width reports failure, but the size request below still runs
                    // and may report a size for the same item.
                    if (item.width > 0) {
                        detected.listener?.onFindVideo(item)
                    } else {
                        detected.listener?.onFindVideoFailed(detected.meta)
                    }
                    // The size request uses the metadata's own URL and headers with the WebClient
                    // passed as second, and a length of 0 reports nothing.
                    val filesize = ByteUnits.fetchContentLength(detected.meta.㣑 as String, detected.meta.㟐 as Map<String, String>, second as WebClient)
                    if (filesize != 0L) {
                        item.downloadedBytes = filesize
                        detected.listener?.onFindVideoSize(item)
                    }
                    detected.busy = false
                }
            }
        }
    }
}
