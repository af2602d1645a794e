package feed

import app.account.PushPoolUploader
import entity.ChannelItem
import functions.EventConsumer
import network.ApiProvider

/**
 * Result handler of a feed post to the backend; kind 16 takes the channels of the operation
 * pools that the label upload answered for [host]: they become the pool list while that host is
 * still the current one (a late answer for another host is dropped), and the callback hears
 * whether the list was taken.
 */
class PostFeedActivity(
    private val kind: Int,
    private val host: String,
    private val callback: ((Boolean) -> Unit)?
) : EventConsumer {

    override fun accept(value: Any) {
        when (kind) {
            16 -> {
                @Suppress("UNCHECKED_CAST")
                val channels = value as List<ChannelItem>
                val current = host == ApiProvider.currentHost
                if (current) {
                    PushPoolUploader.labelList = channels
                }
                callback?.invoke(current)
            }
        }
    }
}
