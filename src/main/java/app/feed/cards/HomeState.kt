/*
 * Holds per-screen values for an activity and its ad banner binding: counters, a cache flag, an
 * optional loading dialog and a lazily created RewardedAdListener.
 */
package app.feed.cards

import com.quadevik.player.app.LpMainActivity
import app.dialog.GravityDialog
import settingsui.AdBannerViews
import lazyinit.LazyFactory
import lazyinit.LazyValue2

class HomeState(
    val activity: LpMainActivity,
    val binding: AdBannerViews
) {
    var pageCount = 0
    var timestamp = 0L
    var cacheSizeLoaded = false

    var loadingDialog: GravityDialog? = null
    @Suppress("UNCHECKED_CAST")
    val presenterLazy = LazyFactory.create(RewardedAdShower(this, 0)) as LazyValue2<RewardedAdListener>

}
