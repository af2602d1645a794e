package app.feed.cards

import entity.ChannelItem

/**
 * Pairs a channel item with a flag for whether it is enabled.
 */
class ItemWrapper(val data: ChannelItem, val enabled: Boolean)
