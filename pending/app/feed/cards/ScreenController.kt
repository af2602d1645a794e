package app.feed.cards

import android.app.Activity
import app.ui.player.WheelPageViews

class ScreenController(act: Activity, binding: WheelPageViews) {
    val activity = act
    val binding = binding
    /**
     * The lazy properties read the binding only on first access, so the views must already exist
     * by then.
     */
    val headerView by lazy { binding.listFrame }
    /**
     * Holds exactly one entry, so 0 is the only valid position for OpenBookmarksAction.
     */
    val menuItems = arrayListOf(MenuItem2(act.getString(R.string.bookmarks)))
    val historyAdapter: SubscriptionHelper by lazy { SubscriptionHelper(binding.layoutHistory, activity) }
    val channelAdapter: ListState by lazy { ListState(binding.layoutChannel, activity) }
    val items = ArrayList<Any>()
}
