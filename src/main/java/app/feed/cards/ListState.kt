/*
 * Pairs a channel row binding and its activity with a lazily built adapter and the handle of the
 * current load, which HomeFragment replaces on each resume.
 */
package app.feed.cards

import android.app.Activity
import lazyinit.LazyFactory
import disposal.SubscriptionHandle as PendingRequest
import app.bookmarks2.ChannelItemBinding

class ListState(val binding: ChannelItemBinding, val act: Activity) {
    val adapterLazy = LazyFactory.create(com.ironsource.mediationsdk.ua27_2(9))
    var pendingRequest: PendingRequest? = null

}
