package extras

import android.content.Intent
import com.quadevik.player.app.act.channel.ChannelInfo

/**
 * Fills the intent that opens a channel page: the channel ("channel_info"), the row it was opened
 * from ("position", -1 for none) and the screen it was opened from ("from").
 */
class ChannelInfoExtras(
    @JvmField val channel: ChannelInfo,
    @JvmField val position: Int,
    @JvmField val from: String,
) : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        intent.putExtra("channel_info", channel)
        intent.putExtra("position", position)
        intent.putExtra("from", from)
    }
}
