/*
 * Applies the FileLinkInfo fetched by LandpageLoader to the attached LpShareReceiveActivity. Mode
 * 0 handles the first page: it ends the loading state and shows an error panel on a null result.
 * It then stores the owner's user id and labels and fills the footer with the owner's avatar, name
 * and telegram link. After that it sends any pending install report, records the channel and shows
 * the files. Any other mode appends a further page and clears the loader's pendingId. The view is
 * fetched again at each step, and screen updates are skipped when it is gone.
 */
package app.landpage

import android.text.TextUtils
import android.view.View
import api.ApiHost
import app.account.LabelManager
import app.account.SubscriptionState
import app.deeplink.setDebouncedClickListener
import app.tracking.ReferrerInfo
import app.tracking.ReportUtils
import cloud.model.FileInfo
import cloud.model.FileLinkInfo
import com.quadevik.player.app.act.channel.ChannelInfo
import com.quadevik.player.app.act.sr.LpShareReceiveActivity
import imageload.ImageOptions
import app.image.ImageRequestManager
import imagetransform.IconTransformation as AvatarTransformation
import org.json.JSONObject
import appprefs.Prefs as AppPrefs
import stats.ChannelStatsTracker

class LandpageResultHandler(
    val task: LandpageLoader,
    val mode: Int
) : Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        // A value of another type throws ClassCastException; null counts as a failed fetch in mode
        // 0 and is ignored otherwise.
        val result = value as FileLinkInfo?
        when (mode) {
            0 -> {
                val target = task.view() as LandpageView?
                if (target != null) {
                    (target as LpShareReceiveActivity).getPresenter().finishLoading()
                }

                // On failure the list is swapped for the message panel showing the failure text,
                // and nothing is stored.
                if (result == null) {
                    com.facebook.appevents.u30ac_2.ᔇ("landpage_fail")
                    val view = task.view() as LandpageView? ?: return
                    val binding = (view as LpShareReceiveActivity).getBinding()
                    binding.list.visibility = View.GONE
                    binding.section.visibility = View.VISIBLE
                    binding.titleText.setText(2131952199)
                    return
                }

                val cardInfo = result.user
                if (cardInfo != null) {
                    val platform = task.platform

                    // A missing user id is stored as an empty string. The pref key below is
                    // 'user_id' for 'quickearn' and, e.g., 'user_id_xyz' for platform 'xyz'.
                    val currentUid = cardInfo.userId ?: ""
                    // LabelManager.userId follows the page's user only when the page's platform
                    // matches ApiHost.platform; the per-platform pref is written either way.
                    if (ApiHost.platform == platform) {
                        LabelManager.userId = currentUid
                    }

                    // Save user id for this platform
                    val key = if ("quickearn" == platform) "user_id" else "user_id_$platform"
                    (LabelManager.prefsLazy.value as appprefs.PrefsConfig).putString(key, currentUid)
                    // Saved after the user id, as saving uploads them with it.
                    LabelManager.saveLabels(platform, cardInfo.labels)

                    // Everything stored above happens even when the activity is gone; only the
                    // screen updates below need the view.
                    val view = task.view() as LandpageView?
                    if (view != null) {
                        val act = view as LpShareReceiveActivity
                        // LandpageClickListener's report action reads this cardInfo, and so does
                        // the channel record below.
                        act.cardInfo = cardInfo
                        val binding = act.getBinding()
                        binding.footerFrame.visibility = View.VISIBLE

                        (com.bumptech.glide.GlideApp.getRetriever(act).get(act) as ImageRequestManager)
                            .load(cardInfo.picture ?: "")
                            .apply(
                                ImageOptions().placeholder(2131755027).error(2131755027)
                                    .transform(AvatarTransformation())
                            )
                            .into(binding.iconImage)

                        binding.subtitleText.text = cardInfo.name ?: ""

                        // Shown only for a non-empty address; its click runs u36de_2 with 11, the
                        // activity and the address.
                        val telegram = cardInfo.telegramAddress ?: ""
                        if (telegram.isNotEmpty()) {
                            binding.actionText.visibility = View.VISIBLE
                            binding.actionText.text = telegram
                            binding.actionText.setDebouncedClickListener(
                                com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.u36de_2(11, act, telegram)
                            )
                        }

                        act.getAdapter().setLinkInfo(cardInfo.userId ?: "", act.getLinkId(), act.getPlatform())

                        val email = cardInfo.email ?: ""
                        val linkId = act.getLinkId()
                        SubscriptionState.setUserInfo(currentUid, email, linkId)

                        // With openMode 1 the email is not saved as the last opened one; a null
                        // OpenParams counts as not 1.
                        if (act.getOpenParams()?.openMode != 1) {
                            val email = cardInfo.email ?: ""
                            // Written only when non-empty and different, so an empty email never
                            // replaces a saved one.
                            if (email.isNotEmpty() && SubscriptionState.savedEmail != email) {
                                SubscriptionState.savedEmail = email
                                AppPrefs.mLastOpenLandPageUserEmail = email
                            }
                        }

                        val installJson = AppPrefs.mInstallInfo
                        // Install info is kept until SubscriptionState.email is set, then sent
                        // only once.
                        if (!TextUtils.isEmpty(installJson) && !TextUtils.isEmpty(SubscriptionState.email)) {
                            // It is cleared before parsing, so malformed JSON is dropped and not
                            // retried; missing keys give empty strings and 0 times.
                            AppPrefs.mInstallInfo = ""
                            try {
                                val json = JSONObject(installJson)
                                val referrerInfo = ReferrerInfo(
                                    json.optString("referrer") ?: "",
                                    json.optString("version") ?: "",
                                    json.optLong("clickTime"),
                                    json.optLong("beginTime"),
                                    json.optLong("clickServerTime"),
                                    json.optLong("beginServerTime"),
                                    json.optLong("installTime"),
                                    json.optLong("updateTime")
                                )
                                ReportUtils.reportJsonEvent(ReportUtils.buildInstallJson(referrerInfo))
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }

                        // Re-applies the stored subscribe state now that the user is known.
                        act.updateSubscribeState(act.isSubscribed())
                        act.cardInfo?.let { info ->
                            val channel = ChannelInfo(
                                info.userId ?: "",
                                info.name ?: "",
                                info.picture ?: "",
                                info.email ?: "",
                                act.getLinkId(),
                                0,
                                act.getPlatform()
                            )
                            ChannelStatsTracker.record(channel)
                        }
                        // Runs ua27_2 with the user id, source page, platform and 7 on a new
                        // thread.
                        Thread(io.bidmachine.media3.exoplayer.source.ads.ua27_2(
                            cardInfo.userId ?: "",
                            act.getFromPage(),
                            act.getPlatform(),
                            7
                        )).start()
                    }
                }

                // Files are shown whenever the list is non-empty; if every file is hidden, hot and
                // recent are passed empty while allFiles is still passed unfiltered.
                val allFiles = result.files
                if (allFiles.isNotEmpty()) {
                    // A file without meta counts as visible; e.g. for [hidden, no meta] the second
                    // file is found, so hot and recent get filtered.
                    val firstVisible = allFiles.firstOrNull { file -> file.getFileMeta() == null || file.getFileMeta()!!.isHidden == false }
                    if (firstVisible != null) {
                        // Hidden entries are dropped, and a null list becomes empty.
                        val hotVideos = result.hotVideos?.filter { file -> file.getFileMeta() == null || file.getFileMeta()!!.isHidden == false } ?: emptyList()
                        val recentVideos = result.recentVideos?.filter { file -> file.getFileMeta() == null || file.getFileMeta()!!.isHidden == false } ?: emptyList()
                        (task.view() as LandpageView?)?.let { view ->
                            (view as LpShareReceiveActivity).showContent(allFiles, hotVideos, recentVideos)
                        }
                    } else {
                        (task.view() as LandpageView?)?.let { view ->
                            val empty = emptyList<FileInfo>()
                            (view as LpShareReceiveActivity).showContent(allFiles, empty, empty)
                        }
                    }
                } else {
                    (task.view() as LandpageView?)?.also { view ->
                        val binding = (view as LpShareReceiveActivity).getBinding()
                        binding.list.visibility = View.GONE
                        binding.section.visibility = View.VISIBLE
                        // An empty result reuses the failure panel with a different text resource.
                        binding.titleText.setText(2131952184)
                    }
                }
            }

            else -> {
                // A null result leaves the adapter untouched, but pendingId is still cleared.
                if (result != null) {
                    val view = task.view() as LandpageView?
                    if (view != null) {
                        val list = result.files
                        val activity = view as LpShareReceiveActivity
                        // An empty page ends paging: autoplay turns off and the footer stops
                        // loading.
                        if (list.isEmpty()) {
                            activity.autoPlay = false
                            activity.getAdapter().setFooterLoading(false)
                        } else {
                            // The count taken before appending gives the insert range, e.g. 20
                            // existing items plus 10 new ones notifies 10 items from position 20.
                            val itemCount = activity.getAdapter().itemCount
                            activity.getAdapter().appendItems(list, false)
                            activity.getAdapter()
                                .notifyItemRangeInserted(itemCount, activity.getAdapter().itemCount - itemCount)
                            activity.getAdapter().isLoadingMore = false
                        }
                    }
                }
                // Cleared in every outcome of this mode, including a missing view.
                task.pendingId = -1
            }
        }
    }
}
