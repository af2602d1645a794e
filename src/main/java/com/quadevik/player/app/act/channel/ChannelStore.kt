package com.quadevik.player.app.act.channel

import app.util.DatabaseHolder
import entity.ChannelItem

/** The channels stored on this device (table_user_channel): followed ones first, then visited ones. */
object ChannelStore {
    /** Reads the stored channels; must run off the main thread (the DAO refuses it). */
    fun loadChannels(): List<ChannelItem> =
        DatabaseHolder.getDatabase()?.getSearchHotDao()?.getAllChannels() ?: emptyList()
}
