package channels

import entity.ChannelItem

/**
 * One tab of the channel lists: [tabType] 1 the hot channels, 2 the uploads, any other the plain
 * channel list; [onChannelSelected] hears a channel picked in it, with its position and the list.
 */
class ChannelTab(@JvmField val tabType: Int) {
    @JvmField
    var onChannelSelected: ((ChannelItem, Int, List<*>) -> Unit)? = null
}
