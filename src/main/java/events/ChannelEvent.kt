package events

import entity.ChannelItem

/** Tells that a channel's data arrived; [channel] is null when there is none. */
class ChannelEvent(@JvmField val channel: ChannelItem?)
