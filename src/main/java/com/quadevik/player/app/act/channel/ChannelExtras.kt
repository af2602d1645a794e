package com.quadevik.player.app.act.channel

import android.content.Intent
import android.os.Parcelable

/** Intent extra of a folder screen: the folder to open (CmmOpenDirParams), as LpCmmOpenDirActivity reads it. */
const val KEY_PARAMS = "ik_info"

/** Intent extra of a channel folder screen: the channel it belongs to (ChannelInfo). */
const val KEY_DATA = "ik_channel_info"

/** Intent extra of the channel list: true when the user opened it by a tap (not automatically). */
const val KEY_USER_CLICK = "is_click"

/** The Parcelable extra named key, or null when the intent has none. */
@Suppress("DEPRECATION")
inline fun <reified T : Parcelable> Intent.parcelable(key: String): T? = getParcelableExtra(key) as? T
