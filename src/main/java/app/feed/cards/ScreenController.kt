/*
 * Holds the activity and wheel page binding for one screen. Its header view and two list helpers
 * are built through LazyProvider from these two values.
 */
package app.feed.cards

import android.app.Activity
import app.ui.player.WheelPageViews
import com.quadevik.player.R
import lazyinit.LazyFactory

class ScreenController(act: Activity, binding: WheelPageViews) {
    val activity = act
    val binding = binding
    val headerView = LazyFactory.create(LazyProvider(this, 0))
    /**
     * Starts with a single bookmarks entry, which OpenBookmarksAction reads by position.
     */
    val menuItems = arrayListOf(MenuItem2(act.getString(R.string.bookmarks)))
    val historyAdapter = LazyFactory.create(LazyProvider(this, 1))
    val channelAdapter = LazyFactory.create(LazyProvider(this, 2))
    val items = ArrayList<Any>()
}
