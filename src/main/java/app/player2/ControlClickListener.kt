/*
 * Dispatches clicks on the play screen's controls by the action code fixed at construction, so one
 * listener class serves many buttons. Codes 0, 6, 7 and every unmatched code reach the play
 * activity through host.playerHolder, whose owner is cast to LpVideoPlayActivity. Code 1 drives
 * the download button from AppSession's status for the current item's userId, 2 goes back, 3 opens
 * the subscription page, 4 cycles the aspect mode and 5 launches a report. The listener keeps no
 * state of its own and reads everything from host at click time.
 */
package app.player2

import android.view.View
import callbacks.PurchaseCallback
import com.quadevik.player.app.act.subs.SubsOpenParams
import app.ads.AdManager
import app.deeplink.isNetworkAvailable
import app.download.AppSession
import app.download.DownloadTaskManager
import com.quadevik.player.pcore.LpVideoPlayActivity
import tracking.LoadingTracker
import app.util.DatabaseHolder

/**
 * action selects the branch in onClick and never changes, so each button needs its own instance.
 */
class ControlClickListener(
    val host: ComponentListener,
    val action: Int
) : View.OnClickListener {

    override fun onClick(it: View) {
        when (action) {
            // Shows the bottom controls for the current orientation, then calls
            // updateControlsState(false); with no player holder the click does nothing.
            0 -> {
                val holder = host.playerHolder
                if (holder != null) {
                    holder.㰄.let { owner ->
                        val activity = owner as LpVideoPlayActivity
                        activity.getBottomControls().show(activity.isLandscape())
                        activity.updateControlsState(false)
                    }
                }
            }

            1 -> {
                val it2 = host.currentItem
                // With no current item or no reportParams the click does nothing, because the
                // download status is keyed by reportParams.userId.
                if (it2?.reportParams != null) {
                    val userId = it2.reportParams!!.userId
                    val status: Int = AppSession.statusOf(userId)
                    // Only status 0 passes a page name to the call below: playpage_youtube when
                    // the item's selectedIndex is 4, playpage otherwise.
                    if (status == 0) {
                        val item = host.currentItem
                        val type = if (item?.selectedIndex == 4) "playpage_youtube" else "playpage"
                        com.facebook.appevents.u30ac_2.Å("download_click_and", type)
                    }
                    // Of the nonzero statuses, 1 cancels the running task and returns, 3 falls
                    // through to start the download as 0 does, and any other value returns with no
                    // effect; for example, status 2 returns at the inner check.
                    if (status != 0) {
                        if (status != 1) {
                            if (status != 3) {
                                return
                            }
                        } else {
                            // The userId is read again with safe calls and defaults to empty; an
                            // empty id skips the cancel and the menu dismissal, but the branch
                            // still returns.
                            val item = host.currentItem?.reportParams?.userId ?: ""
                            if (item.isNotEmpty()) {
                                DownloadTaskManager.cancelTask(item)
                                // The stored entry is deleted and the cached record's status is
                                // set to 3 only when getMraidController returns non-null; the task
                                // is cancelled either way.
                                AppSession.getMraidController()?.let {
                                    it.deleteByIdAndUrl(3, item)
                                    AppSession.findRecord(item)?.let { record ->
                                        record.status = 3
                                    }
                                }
                                host.dismissMenu()
                            }
                            return
                        }
                    }

                    val context = host.activity
                    // When there is no network, nothing is started and control drops to the call
                    // after this block.
                    if (isNetworkAvailable(context)) {
                        LoadingTracker.start()
                        val currentItem: FeedItem? = host.currentItem
                        // currentItem is asserted non-null here, which holds only if
                        // host.currentItem still returns the item checked at the reportParams
                        // test.
                        AppSession.startDownload(currentItem!!)
                        host.dismissMenu()
                        val holder = host.playerHolder
                        // The download ad is offered only for a first download (status 0), not
                        // when status 3 falls through.
                        if (holder != null && status == 0) {
                            holder.㰄.let { owner ->
                                val activity = owner as LpVideoPlayActivity
                                val params = RecommendLoader.currentItem
                                val pending = LpVideoPlayActivity.buildPlayInfo("download", params)
                                val adLoader = activity.getAdLoader()
                                adLoader.adShown = false
                                if (AdManager.showDownloadAd(activity, pending, adLoader.callback)) {
                                    val loader = activity.getAdLoader()
                                    val player = activity.mediaPlayer
                                    // When the ad is shown, fullscreenOn records whether playback
                                    // was running (started on Exo, ijkPlaying otherwise),
                                    // keepPlaying is set and the player is paused; a null
                                    // mediaPlayer gives false and skips the pause.
                                    loader.fullscreenOn = player != null && (if (player.isExo) player.started else player.ijkPlaying)
                                    activity.keepPlaying = true
                                    player?.pause()
                                }
                            }
                        }
                        return
                    }
                    com.bumptech.glide.u36de_2.ጽ(2131952147)
                }
            }

            2 -> host.activity.onBackPressed()
            3 -> {
                val params = SubsOpenParams("", "playpage", true)
                com.moloco.sdk.internal.publisher.u1021_2.ශ(host.activity, params)
                com.facebook.appevents.u30ac_2.ᾴ("home_premium", PurchaseCallback(9))
            }

            // Cycles the mode 0 → 2 → 1 → 0: start 1 becomes 0, 2 becomes 1, and 0 or any other
            // value becomes 2. For example, from 0 the new mode is 2, applied with the helper's
            // current step and id, named tailor and then passed to host.applyAspectMode.
            4 -> {
                host.prepareAspectRatio()
                val helper = host.aspectRatio
                val nextStart = when (helper.start) {
                    1 -> 0
                    2 -> 1
                    else -> 2
                }
                helper.start = nextStart
                helper.applyVideoSize(helper.step, helper.currentId)
                val mode = helper.start
                val name = when (mode) {
                    1 -> "stretch"
                    2 -> "tailor"
                    else -> "fit"
                }
                com.facebook.appevents.u30ac_2.Å("play_fit_click_and", name)
                host.applyAspectMode(mode)
            }

            5 -> {
                val item: FeedItem? = host.currentItem
                if (item != null) {
                    DatabaseHolder.launchReport(host.activity, item)
                }
            }

            // controlsVisible is cleared before the play/pause toggle runs.
            6 -> host.playerHolder?.let { holder ->
                holder.㰄.let { owner ->
                    val activity = owner as LpVideoPlayActivity
                    activity.controlsVisible = false
                    LpVideoPlayActivity.onPlayPauseClick(activity)
                }
            }

            7 -> host.playerHolder?.let { holder ->
                holder.㰄.let { owner ->
                    val activity = owner as LpVideoPlayActivity
                    LpVideoPlayActivity.playNextItem(activity, false)
                    activity.controlsVisible = false
                    com.facebook.appevents.u30ac_2.ᔇ("play_next_and")
                }
            }

            else -> {
                // Any action code not matched above lands here, including negative codes and codes
                // above 7.
                host.playerHolder?.let { holder ->
                    holder.㰄.let { owner ->
                        val activity = owner as LpVideoPlayActivity
                        // Requests the opposite orientation: 6
                        // (SCREEN_ORIENTATION_SENSOR_LANDSCAPE) from portrait, 7
                        // (SCREEN_ORIENTATION_SENSOR_PORTRAIT) from landscape.
                        if (!activity.isLandscape()) {
                            activity.requestedOrientation = 6
                        } else {
                            activity.requestedOrientation = 7
                        }
                        activity.controlsVisible = false
                        com.facebook.appevents.u30ac_2.ᔇ("play_switch_and")
                    }
                }
            }
        }
    }
}
