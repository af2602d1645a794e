/*
 * Packs sixteen unrelated callbacks into one Function1 class: selector picks a branch (0 to 14,
 * with every other value falling to the last one), and firstArg and secondArg carry the values
 * captured for it. Each branch casts input and the two captured values to the types it expects, so
 * a selector paired with the wrong arguments fails with a ClassCastException. Several branches
 * fill a HashMap of event fields, others react to a boolean or lookup result by updating prefs, UI
 * or navigation. Every branch returns Unit except selector 2, which returns a Boolean.
 */
package app.billing

import adunit.AdError2
import adunit.AdRequest2
import app.ads.AdEventTracker
import android.content.Intent
import android.util.Log
import api.ApiClient
import app.bookmarks2.BookmarkDao
import com.android.billingclient.api.Purchase
import com.bumptech.glide.manager.u3c04_2
import com.quadevik.player.app.act.LpImageDetailActivity
import com.quadevik.player.app.act.channel.ChannelInfo
import com.quadevik.player.app.act.channel.LpUserChannelInfoActivity
import com.quadevik.player.app.act.channel.cmm.CmmOpenDirParams
import com.quadevik.player.app.act.search.LpCmmSearchActivity
import com.quadevik.player.app.act.search.LpCmmSearchOpenActivity
import com.quadevik.player.pcore.LpVideoPlayActivity
import debug.DebugConfig
import app.dialog.FileDetailDialog
import dialog.LoadingDialog
import app.channel.ui.ChannelIntentExtra
import failure.FailureHandler
import app.feed.cards.HomeController
import app.feed.cards.HomeFragment
import app.callback.MediaTypeParser
import app.callback.RequestBodyFactory
import app.ui.listener.ImageData
import app.ui.listener.ImageLoadTarget
import imageload.ImageRequest
import imageload.ImageRequests
import helpers.ActivityLauncher
import app.player2.DataAction
import app.player2.MediaFile
import app.player2.VideoFile
import cloud.model.DeviceLicense
import cloud.model.FileInfo
import observers.CallbackObserver
import prefs.Prefs
import appprefs.PrefsConfig
import response.ResponseHandler
import executors.SyncExecutor
import search.ListHolder
import app.account.SubscriptionState
import app.mainthread.MainThreadScheduler

/**
 * One-argument function whose behaviour is picked by [selector];
 * [firstArg] and [secondArg] hold the values captured for that behaviour.
 */
class MultiLambda(
    @JvmField val selector: Int,
    @JvmField val firstArg: Any?,
    @JvmField val secondArg: Any?
) : Function1<Any?, Any?> {
    /**
     * The casts below are unchecked for generics, so a map of another key or value type passes the
     * cast and only fails on use.
     */
    override fun invoke(input: Any?): Any? {
        when (selector) {
            0 -> {
                val map = input as HashMap<String, Any>
                map["value"] = firstArg as String
                val data = secondArg as AppSubInfo
                map["premium_type"] = data.type
                map["method"] = data.method
                map["source"] = data.source
                // uid is added only when it is non-empty, so an empty uid leaves the key out of
                // the map rather than storing "".
                val uid = data.uid
                if (uid.length > 0) {
                    map["uid"] = uid
                }
                return Unit
            }
            1 -> {
                val deviceLicense = input as DeviceLicense?
                val purchase = firstArg as Purchase
                if (deviceLicense == null) {
                    // No verification result is no licence: handled as an inactive one.
                    (secondArg as androidx.activity.u36de_2).invoke()
                } else if (deviceLicense.isActive()) {
                    // Expiry and product id are saved before setPremium(true), so anything
                    // reacting to the premium flag already sees them; a purchase with no products
                    // stores "".
                    Prefs.expiresDateMs = deviceLicense.expiresDateMs
                    Prefs.savePurchaseProductId(purchase.products.firstOrNull() ?: "")
                    SubscriptionState.setPremium(true)
                } else {
                    (secondArg as androidx.activity.u36de_2).invoke()
                }
                return Unit
            }
            2 -> {
                val bookmarkDao = input as BookmarkDao
                val mediaFile = secondArg as MediaFile
                // Returns true when at least one bookmark matches the path in firstArg and the
                // file's platform, and false for none.
                return !bookmarkDao.queryByFileAndPlatform(firstArg as String, mediaFile.platform).isEmpty()
            }
            3 -> {
                val success = input as Boolean
                (firstArg as LoadingDialog).cancel()
                if (success) {
                    // A null composeView skips the reward ad request but the success message below
                    // still shows.
                    val mainController = (secondArg as HomeFragment).composeView as HomeController?
                    mainController?.requestRewardAd()
                    com.bumptech.glide.u36de_2.ᩌ(2131952176)
                } else {
                    com.bumptech.glide.u36de_2.䃮(2131952175)
                }
                return Unit
            }
            4 -> {
                val intent = input as Intent
                // Both extras go onto the intent the caller is about to start, so they must be set
                // before it is launched.
                intent.putExtra("ik_info", firstArg as CmmOpenDirParams)
                intent.putExtra("ik_channel_info", secondArg as ChannelInfo)
                return Unit
            }
            5 -> {
                val loaded = input as Boolean
                if (loaded) {
                    val imageData = secondArg as ImageData
                    val url = imageData.url
                    val lpImageDetailActivity = firstArg as LpImageDetailActivity
                    // Only a successful load fetches the image: the URL is loaded as a bitmap into
                    // an ImageLoadTarget bound to the detail activity.
                    val imageRequest = (com.bumptech.glide.Glide.with(lpImageDetailActivity)
                        as ImageRequests).asBitmap().load(url) as ImageRequest
                    imageRequest.into(ImageLoadTarget(lpImageDetailActivity, 0))
                } else {
                    // The error log is written only in debug builds; the user message below shows
                    // either way.
                    if (DebugConfig.enabled) {
                        Log.e("network_disk", "load failed")
                    }
                    com.bumptech.glide.u36de_2.䃮(2131952173)
                }
                return Unit
            }
            6 -> {
                val string = input as String
                val mediaFile = firstArg as MediaFile
                // The path and report scene are updated before the callback runs, so the callback
                // sees the file already carrying the new string; a null reportParams or null
                // callback is skipped.
                mediaFile.path = string
                val reportParams = mediaFile.reportParams
                if (reportParams != null) {
                    reportParams.scene = string
                }
                val callback = (secondArg as DataAction).callback as com.ironsource.sdk.controller.u3408_2?
                callback?.invoke(string)
                return Unit
            }
            7 -> {
                val ready = input as Boolean
                val lpVideoPlayActivity = firstArg as LpVideoPlayActivity
                if (ready) {
                    val videoFile = secondArg as VideoFile
                    // Playback resumes from the file's lastPlayed position; a false input shows
                    // the play error instead.
                    lpVideoPlayActivity.startPlayback(videoFile.lastPlayed, videoFile)
                } else {
                    app.player2.PlayFailHandler(lpVideoPlayActivity).showPlayError(0)
                }
                return Unit
            }
            8 -> {
                val map = input as HashMap<String, Any>
                map["value"] = firstArg as String
                val adRequest = secondArg as AdRequest2
                // Ad event fields: the value comes from firstArg, ad id and source from the
                // AdRequest2 in secondArg.
                map["aid"] = adRequest.adId
                map["asource"] = adRequest.adSource
                return Unit
            }
            9 -> {
                val map = input as HashMap<String, Any>
                map["value"] = (firstArg as AdEventTracker).value
                val adRequest = secondArg as AdRequest2
                map["aid"] = adRequest.adId
                // Same shape as selector 8 but the value comes from the tracker and the ad name
                // replaces the source.
                map["aname"] = adRequest.adName
                return Unit
            }
            10 -> {
                val map = input as HashMap<String, Any>
                map["code"] = (firstArg as AdError2).code
                // type is 2 when the tracker's ad config mode is exactly "twoAd" and 1 for any
                // other mode, null included.
                map["type"] = if ((secondArg as AdEventTracker).adConfig.mode == "twoAd") 2 else 1
                return Unit
            }
            11 -> {
                val map = input as HashMap<String, Any>
                // The value names the action the tap performs: an already bookmarked file reports
                // "cancel", any other file reports "add".
                map["value"] = if ((secondArg as FileDetailDialog).bookmarked) "cancel" else "add"
                map["content"] = "mindplaypage"
                map["add_source"] = firstArg as String
                return Unit
            }
            12 -> {
                val body = input as String
                // The input string is sent as the JSON request body, labelled with a UTF-8 JSON
                // media type.
                val requestBody = RequestBodyFactory.create(
                    MediaTypeParser.parse("application/json; charset=utf-8"),
                    body
                )
                val apiClient = firstArg as ApiClient
                val observable = apiClient.request("/v1/app/events")
                    .post(requestBody)
                    .㬨(SyncExecutor.scheduler)
                    .Ώ(MainThreadScheduler.get())
                val function = secondArg as Function2<*, *, *>
                // The response and failure handlers both wrap the same function from secondArg, so
                // it hears about either outcome.
                val onResponse = ResponseHandler(function, 25)
                val onFailure = FailureHandler(function, 24)
                observable.㨛(CallbackObserver(onResponse, onFailure))
                return Unit
            }
            13 -> {
                val map = input as HashMap<String, Any>
                val sb = StringBuilder()
                val listHolder = firstArg as ListHolder
                val channels = listHolder.channels
                // Each list is counted with null treated as zero, in the fixed order channel,
                // folder, video, recommend; for recommend the count is the size of its files list.
                ListHolder.appendCount(sb, channels?.size ?: 0, "channel")
                val folders = listHolder.folders
                ListHolder.appendCount(sb, folders?.size ?: 0, "folder")
                val videos = listHolder.videos
                ListHolder.appendCount(sb, videos?.size ?: 0, "video")
                val recommend = listHolder.recommend
                ListHolder.appendCount(sb, recommend?.files?.size ?: 0, "recommend")
                map["value"] = sb.toString()
                // sourceFrom.value is cast to String, so a null or non-String value there throws.
                map["source"] = (secondArg as LpCmmSearchActivity).sourceFrom.value as String
                return Unit
            }
            14 -> {
                val fileInfo = input as FileInfo
                val namespace = fileInfo.namespace
                // Without a namespace nothing happens: no activity starts and no event is logged.
                if (namespace != null) {
                    val cmmOpenDirParams = secondArg as CmmOpenDirParams
                    val userEmail = namespace.userEmail ?: ""
                    val source = cmmOpenDirParams.platform
                    // The channel is built from the open-dir params, with a missing user email
                    // replaced by "" and the params' platform passed as the source.
                    val channelInfo = ChannelInfo(
                        cmmOpenDirParams.uid,
                        cmmOpenDirParams.uname,
                        "",
                        userEmail,
                        "",
                        0,
                        source
                    )
                    val lpCmmSearchOpenActivity = firstArg as LpCmmSearchOpenActivity
                    ActivityLauncher.launch(
                        lpCmmSearchOpenActivity,
                        LpUserChannelInfoActivity::class.java,
                        ChannelIntentExtra(channelInfo, -1, "search"),
                        4
                    )
                    // The channel-page source event is logged only after the launch call has been
                    // made.
                    com.facebook.appevents.u30ac_2.Å("channelpage_source_and", "search")
                }
                return Unit
            }
            else -> {
                // Fallback branch for every selector not matched above: firstArg is written to
                // prefs with the setter that fits its runtime type.
                val prefsConfig = input as PrefsConfig
                val fieldEntity = secondArg as u3c04_2
                val obj = firstArg
                when (obj) {
                    is String -> {
                        prefsConfig.putString(fieldEntity.㙶 as String, obj)
                    }
                    is Boolean -> {
                        // Boolean and Long go through a SharedPreferences editor that is applied
                        // at once, while String and Int use the PrefsConfig helpers; a value of
                        // any other type, or null, writes nothing.
                        val editor = prefsConfig.mSharedPreferences.edit()
                        editor.putBoolean(fieldEntity.㙶 as String, obj)
                        editor.apply()
                    }
                    is Long -> {
                        val editor2 = prefsConfig.mSharedPreferences.edit()
                        editor2.putLong(fieldEntity.㙶 as String, obj)
                        editor2.apply()
                    }
                    is Int -> {
                        prefsConfig.putInt(fieldEntity.㙶 as String, obj)
                    }
                }
                return Unit
            }
        }
    }

    /**
     * Builds a selector-11 instance: the platform string becomes firstArg, stored as add_source,
     * and the dialog becomes secondArg, read for its bookmarked state.
     */
    constructor(
        fileDetailDialog: FileDetailDialog,
        mediaPlatform: String
    ) : this(11, mediaPlatform, fileDetailDialog)
}
