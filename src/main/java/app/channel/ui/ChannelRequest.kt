/*
 * Holds the state of a three-tab channel page: a lazily created view binding, tab adapters, a
 * paging request bound to the platform's API host, and flags for visibility, animation and the
 * search keyword. selectTab keeps the three tab frames and three lists in step, so for positions 0
 * to 2 exactly one tab is highlighted and one list is shown.
 */
package app.channel.ui

import android.app.Activity
import android.view.View
import api.ApiHost
import lazyinit.LazyFactory
import app.landpage.LandPageAdapter
import app.ui.player.HomeListViews
import views.ViewFinder

class ChannelRequest(val activity: Activity, val platform: String, val channelRepository: DirPagingViewModel?, val isTablet: Boolean) {

    var selectedTab = 0

    var onTabChangedListener: ChannelActionHandler? = null
    var tabSubView: ChannelFollowAction? = null
    var channelTabBinder: ViewFinder? = null
    var tabHistoryView: ChannelFollowAction? = null
    val bindingLazy = LazyFactory.create(androidx.activity.u36de_2(this, 15))
    val binding: HomeListViews get() = bindingLazy.value as HomeListViews

    val tabAdapterLazy = LazyFactory.create(com.ironsource.mediationsdk.ua27_2(11))
    val tabAdapter: LandPageAdapter get() = tabAdapterLazy.value as LandPageAdapter

    val tabUiLazy = LazyFactory.create(com.ironsource.mediationsdk.ua27_2(12))

    var isVisible = true
    var pageSize = 50
    var pendingTab = -1
    val adapterRequest = com.facebook.ChannelUploadsPaging(0).apply {
        ழ = true
        㰄 = ApiHost.fromPlatform(platform)
    }
    var isAnimating = false
    var keyword = ""
    val tabStateStore = ChannelCardAdapter()

    val tabViewLazy = LazyFactory.create(com.ironsource.mediationsdk.ua27_2(13))
    val tabView: ChannelListAdapter2 get() = tabViewLazy.value as ChannelListAdapter2

    /**
     * Any position outside 0 to 2 deselects all frames and hides all lists. For example,
     * selectTab(1) highlights frameTwo and shows recyclerMiddle, while frameFour pairs with
     * position 2.
     */
    fun selectTab(position: Int) {
        selectedTab = position
        val b = binding
        b.frameOne.isSelected = (position == 0)
        b.frameTwo.isSelected = (position == 1)
        b.frameFour.isSelected = (position == 2)
        b.recyclerTop.visibility = if (position == 0) View.VISIBLE else View.GONE
        b.recyclerMiddle.visibility = if (position == 1) View.VISIBLE else View.GONE
        b.recyclerBottom.visibility = if (position == 2) View.VISIBLE else View.GONE
    }
}
