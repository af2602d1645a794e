package stats

import com.quadevik.player.app.act.channel.ChannelInfo
import app.util.DatabaseHolder
import entity.ChannelItem

/**
 * Keeps the user's channels (table_user_channel) and their follow state, and logs follow events.
 * The table is written on a background thread (its DAO refuses the main thread).
 */
object ChannelStatsTracker {

    /** Stores the channel as followed (status 1) or not (status 0). */
    fun save(item: ChannelItem, follow: Boolean) {
        item.status = if (follow) 1 else 0
        Thread {
            DatabaseHolder.getDatabase()?.getSearchHotDao()?.replaceChannels(item)
        }.start()
    }

    fun recordChannel(item: ChannelItem, follow: Boolean) {
        save(item, follow)
    }

    fun setFollowState(item: ChannelItem, follow: Boolean) {
        save(item, follow)
    }

    fun trackSubscribe(item: ChannelItem, follow: Boolean) {
        save(item, follow)
    }

    /**
     * Records a visited channel (a landing page's owner) with its current details; a channel
     * already stored keeps its row, its link when the channel has none (a channel page's) and,
     * unless [follow] is given, its follow state.
     */
    fun record(channel: ChannelInfo, follow: Boolean? = null) {
        Thread {
            val dao = DatabaseHolder.getDatabase()?.getSearchHotDao() ?: return@Thread
            val stored = dao.getChannelsByUserAndPlatform(channel.uid, channel.platform).firstOrNull()
            dao.replaceChannels(
                ChannelItem(
                    channel.linkId.ifEmpty { stored?.uploadPlaylist ?: "" }, channel.uid,
                    stored?.displayName ?: "", channel.name, channel.email,
                    channel.avatar, channel.platform, stored?.subscriberCount ?: 0,
                    follow?.let { if (it) 1 else 0 } ?: stored?.status ?: 0,
                    stored?.globalRank ?: 0, System.currentTimeMillis()
                )
            )
        }.start()
    }

    /** Logs "<source>_follow_and" or "<source>_unfollow_and". */
    fun trackEvent(source: String, follow: Boolean) {
        com.facebook.appevents.u30ac_2.ᔇ(source + if (follow) "_follow_and" else "_unfollow_and")
    }

    fun track(source: String, follow: Boolean) {
        trackEvent(source, follow)
    }
}
