package search

import cloud.model.FileInfo
import com.quadevik.player.app.act.channel.ChannelInfo

/**
 * The results of one search on the net-disk search page: the keyword, the channels, videos and
 * folders found, and the recommended files attached when few results were found. items is the
 * list a paging callback hands back.
 */
class ListHolder {
    var keyword = ""
    var channels: List<ChannelInfo>? = null
    var videos: List<FileInfo>? = null
    var folders: List<FileInfo>? = null
    var recommend: Recommend? = null
    var items: List<*>? = null

    /** A page of recommended files. */
    class Recommend(@JvmField val files: List<FileInfo>?)

    companion object {
        /** Appends "name:count" to [sb], comma separated, for the results report. */
        @JvmStatic
        fun appendCount(sb: StringBuilder, count: Int, name: String) {
            if (sb.isNotEmpty()) sb.append(',')
            sb.append(name).append(':').append(count)
        }
    }
}
