package com.quadevik.player.app.act.channel

import com.quadevik.player.app.act.channel.cmm.CmmOpenDirParams

/**
 * Folders handed over to a channel's folder screen (LpCmmChannelOpenActivity), one per channel:
 * the screen takes its channel's folder when it resumes and opens it. A folder is opened once.
 */
object ChannelDirLoader {
    private val waiting = HashMap<String, CmmOpenDirParams>()

    /** Hands over [params] to the folder screen of its channel (its uid and platform). */
    fun put(params: CmmOpenDirParams) {
        synchronized(waiting) { waiting[key(params.uid, params.platform)] = params }
    }

    /** Takes the folder waiting for the channel of [uid] on [platform]; fails when there is none. */
    fun load(uid: String, platform: String): CmmOpenDirParams =
        synchronized(waiting) { waiting.remove(key(uid, platform)) }
            ?: throw NoSuchElementException("no folder waiting for $platform/$uid")

    private fun key(uid: String, platform: String) = "$platform/$uid"
}
