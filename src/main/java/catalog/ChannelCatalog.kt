package catalog

import app.account.PushPoolUploader
import entity.ChannelItem

/** The channels the app can recommend, in catalog order: those of the push operation pools (PushPoolUploader.labelList). */
object ChannelCatalog {
    val items: List<ChannelItem> get() = PushPoolUploader.labelList
}
