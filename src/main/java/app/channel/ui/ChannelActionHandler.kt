/*
 * Handles taps from the channel screens. Actions 0 and 1 toggle a subscription. An unsubscribed
 * channel is subscribed at once, while a subscribed one first gets a confirm dialog whose confirm
 * button runs a CacheTaskRunner. Every other action opens a file entry. Non-file entries open the
 * folder screen. Images open the image detail screen. Videos start the player with a playlist
 * built from the sibling entries.
 */
package app.channel.ui

import app.playback.VideoPlayLauncher
import app.dialog.ConfirmDialog
import app.player.PlayerParams
import app.player2.NavPage
import app.player2.VideoFile
import cloud.model.FileInfo
import entity.ChannelItem
import netdisk.CacheTaskRunner
import stats.ChannelStatsTracker as SubscriptionTracker
import app.deeplink.launchActivity
import app.deeplink.toImageItem
import app.deeplink.toVideoItem
import com.bumptech.glide.ToastUtils
import com.quadevik.player.app.act.LpImageDetailActivity
import com.quadevik.player.app.act.channel.ChannelInfo
import com.quadevik.player.app.act.channel.LpCmmChannelOpenActivity
import com.quadevik.player.app.act.channel.LpUserChannelActivity
import com.quadevik.player.app.act.channel.LpUserChannelInfoActivity
import com.quadevik.player.app.act.channel.KEY_DATA
import com.quadevik.player.app.act.channel.KEY_PARAMS
import com.quadevik.player.app.act.channel.cmm.CmmOpenDirParams

/**
 * Dispatches on actionId. Action 0 expects (_, item, SubTagViewHolder) with a ChannelRequest
 * owner, and action 1 expects (ChannelListCallback, item, _) with an LpUserChannelActivity owner.
 * Any other value expects (FileInfo, _, list of FileInfo) with an LpUserChannelInfoActivity owner.
 * A mismatch throws a ClassCastException.
 */
class ChannelActionHandler(
    val owner: Any,
    val actionId: Int
) : Function3<Any?, Any?, Any?, Unit> {

    override operator fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (actionId) {
            0 -> {
                val channel = p2 as ChannelItem
                val holder = p3 as SubTagViewHolder
                // The tag's visibility is read from channel.subscribed after the tracker call, so
                // it shows whatever state that call leaves on the item.
                if (channel.subscribed == 0) {
                    SubscriptionTracker.trackSubscribe(channel, true)
                    SubscriptionTracker.trackEvent("channelpage_recommend", true)
                    holder.setSubTagVisible(channel.subscribed == 1)
                } else {
                    // Only the unsubscribe path needs the owner, and its activity supplies both
                    // the strings and the dialog's context.
                    val frag = owner as ChannelRequest
                    // The runner gets the channel and holder but runs only when the dialog's
                    // onAction fires, so cancelling changes nothing.
                    val callback = CacheTaskRunner(1, channel, holder)
                    val context = frag.activity
                    // Action 1 uses the same four resource ids in the same order, so both confirm
                    // dialogs read alike.
                    val title = context.getString(2131952270)
                    val unfollow = context.getString(2131952194)
                    val cancel = context.getString(2131952292)
                    val confirm = context.getString(2131952131)
                    val dialog = ConfirmDialog(context, title, unfollow, cancel, confirm)
                    dialog.onAction = { callback() }
                    dialog.show()
                }
            }

            // Mirrors action 0, except the holder comes from p1, the owner itself is the context,
            // and the runner gets code 3 instead of 1.
            1 -> {
                val holder = p1 as ChannelListCallback
                val channel = p2 as ChannelItem
                if (channel.subscribed == 0) {
                    SubscriptionTracker.trackSubscribe(channel, true)
                    SubscriptionTracker.trackEvent("channellist_recommend", true)
                    holder.setSubSelected(channel.subscribed == 1)
                } else {
                    val callback = CacheTaskRunner(3, channel, holder)
                    val context = owner as LpUserChannelActivity
                    val title = context.getString(2131952270)
                    val unfollow = context.getString(2131952194)
                    val cancel = context.getString(2131952292)
                    val confirm = context.getString(2131952131)
                    val dialog = ConfirmDialog(context, title, unfollow, cancel, confirm)
                    dialog.onAction = { callback() }
                    dialog.show()
                }
            }

            else -> {
                val couldFile = p1 as FileInfo
                val couldFiles = p3 as List<*>
                val activity = owner as LpUserChannelInfoActivity

                // Entries that are not files go to the folder screen in the else branch below. An
                // entry flagged both file and directory is refused with a toast.
                if (couldFile.isFile) {
                    if (couldFile.isDirectory) {
                        ToastUtils.showToast(2131952245)
                        return
                    }
                    when {
                        couldFile.isImage -> {
                            // Missing channel info or a failed image mapping ends the tap
                            // silently.
                            val channelInfo = activity.getChannelInfo() ?: return
                            val imgItem = couldFile.toImageItem(
                                channelInfo.linkId,
                                channelInfo.uid,
                                channelInfo.platform
                            ) ?: return
                            // The image reaches the detail screen through a static field, not
                            // intent extras, so it is set before the launch.
                            LpImageDetailActivity.detailPrefs = imgItem
                            activity.launchActivity(LpImageDetailActivity::class.java)
                        }

                        else -> {
                            val info = activity.getChannelInfo() ?: return
                            val linkId = info.linkId
                            val uid = info.uid
                            val platform = info.platform
                            val videoList = mutableListOf<VideoFile>()
                            var targetIndex = 0

                            // Only entries that are files, not directories, are videos and map to
                            // a video item join the playlist. Any other entry is skipped.
                            for (element in couldFiles) {
                                val item = element as FileInfo
                                if (item.isDirectory || !item.isFile || !item.isVideo) continue
                                // pageType depends only on channelId, so every mapped item in one
                                // tap gets the same page type.
                                val pageType =
                                    if (activity.channelId.value == "channelpage_avtor") NavPage.CHANNEL_RECOMMEND else NavPage.CHANNEL_PAGE
                                val mapped = item.toVideoItem(linkId, uid, platform, pageType) ?: continue
                                videoList += mapped
                                // targetIndex is the tapped file's position in the filtered list,
                                // not in couldFiles. For example, [folder, video A, image, video
                                // B] with B tapped gives [A, B] and index 1. If the tapped file is
                                // never matched, the index stays 0.
                                if (couldFile == item) {
                                    targetIndex = videoList.size - 1
                                }
                            }

                            val params = PlayerParams(targetIndex, videoList)
                            params.uid = uid
                            params.platform = platform
                            VideoPlayLauncher.launchPlayer(activity, params)
                        }
                    }
                } else {
                    val info = activity.getChannelInfo() ?: return
                    val dirMeta = couldFile.getFileMeta() ?: return
                    val user = activity.currentUser
                    // With a signed-in user, a ChannelInfo is rebuilt from the user's id, name,
                    // picture and email, turning nulls into empty strings. It keeps link id,
                    // position and platform from the channel info. Without a user, the channel
                    // info is used unchanged.
                    val accountInfo = user?.let {
                        ChannelInfo(
                            it.getUserId().orEmpty(),
                            it.getName().orEmpty(),
                            it.getPicture().orEmpty(),
                            it.getEmail().orEmpty(),
                            info.linkId,
                            info.position,
                            info.platform
                        )
                    } ?: info

                    // Missing folder or file ids become empty strings rather than stopping the
                    // launch.
                    val folderId = dirMeta.folderId.orEmpty()
                    val fileId = couldFile.getFileId().orEmpty()
                    val intent = CmmOpenDirParams(
                        accountInfo.uid,
                        accountInfo.name,
                        folderId,
                        accountInfo.platform,
                        fileId
                    )
                    // The folder screen receives the open-dir params under KEY_PARAMS and the
                    // account info under KEY_DATA.
                    activity.launchActivity(
                        LpCmmChannelOpenActivity::class.java, {
                            it.putExtra(KEY_PARAMS, intent)
                            it.putExtra(KEY_DATA, accountInfo)
                        }
                    )
                    // Passing 0, 0 turns off the activity transition animation for this launch.
                    activity.overridePendingTransition(0, 0)
                    activity.overridePendingTransition(0, 0)
                }
            }
        }
    }

}
