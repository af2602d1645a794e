package com.quadevik.player.app.act.channel

import android.app.Activity
import entity.ChannelItem

/** Opens a channel of the channel list on its channel page (LpUserChannelInfoActivity). */
object ChannelNavigator {
    fun open(activity: Activity, channel: ChannelItem) {
        val info = ChannelInfo(
            channel.uid.orEmpty(), channel.name.orEmpty(), channel.avatar.orEmpty(), channel.email.orEmpty(),
            channel.uploadPlaylist.orEmpty(), 0, channel.platform.orEmpty()
        )
        android.support.v4.media.session.u127d_2.䇫(activity, info, "channellist")
        com.facebook.appevents.u30ac_2.Å("channellist_click_and", if (channel.subscribed == 1) "sub" else "history")
        com.facebook.appevents.u30ac_2.Å("channelpage_source_and", "channel-list")
    }
}
