package com.quadevik.player.app.act.subs

import java.io.Serializable

/**
 * How the subscription page was opened: the user id of the content that led there (may be empty),
 * the source page ("landpage", "playpage", "channelpage"...), and whether the user asked for it
 * (false when the app opened it by itself).
 */
class SubsOpenParams(
    val uid: String,
    val source: String,
    val fromUser: Boolean
) : Serializable
