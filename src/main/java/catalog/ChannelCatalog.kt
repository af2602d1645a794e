package catalog

import entity.ChannelItem

/** The channels the app can recommend, in catalog order. */
object ChannelCatalog {
    @Volatile
    var items: List<ChannelItem> = emptyList()
}
