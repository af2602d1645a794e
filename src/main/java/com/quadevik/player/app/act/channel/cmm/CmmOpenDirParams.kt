package com.quadevik.player.app.act.channel.cmm

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Passed through the intent extra "ik_info"; all fields are required and non-null.
 */
@Parcelize
class CmmOpenDirParams(
    val uid: String,
    val uname: String,
    val name: String,
    val platform: String,
    val dirId: String
): Parcelable
