package sources

import app.util.DatabaseHolder
import com.quadevik.player.app.act.channel.ChannelInfo
import core.SearchTask
import java.util.concurrent.Callable

/**
 * The channel part of a search: the channels saved on this device whose name holds the keyword
 * (any case), in the order the channel table keeps them.
 */
class KeywordSource(@JvmField val task: SearchTask, @JvmField val keyword: String) : Callable<List<ChannelInfo>> {
    override fun call(): List<ChannelInfo> {
        val channels = DatabaseHolder.getDatabase()?.getSearchHotDao()?.getAllChannels() ?: return emptyList()
        val found = ArrayList<ChannelInfo>()
        for (channel in channels) {
            val name = channel.name ?: channel.displayName ?: continue
            if (!name.contains(keyword, true)) continue
            found.add(
                ChannelInfo(
                    channel.uid ?: "", name, channel.avatarUrl ?: "", channel.email ?: "",
                    channel.uploadPlaylist ?: "", found.size, channel.platform ?: "",
                )
            )
        }
        return found
    }
}
