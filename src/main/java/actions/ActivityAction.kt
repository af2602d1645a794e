package actions

import com.quadevik.player.app.act.channel.ChannelInfo
import com.quadevik.player.app.act.search.LpCmmSearchActivity

/** A row tapped in a list of a screen; kind 18 (search page): a channel found opens its page. */
class ActivityAction(@JvmField val activity: Any, @JvmField val kind: Int) : (Any?) -> Unit {
    override fun invoke(item: Any?) {
        when (kind) {
            else -> (activity as LpCmmSearchActivity).openChannelInfo(item as ChannelInfo)
        }
    }
}
