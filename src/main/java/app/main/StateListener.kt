package app.main

import com.quadevik.player.app.LpMainActivity

/**
 * Listens to the download registry (AppSession.registry) for the main screen: every new value is
 * the number of downloads in progress, shown as the badge of the downloads tab.
 */
class StateListener(private val activity: LpMainActivity) : (Int) -> Unit {

    fun enable(count: Int) {
        activity.updateTabBadge(count)
    }

    override fun invoke(count: Int) = enable(count)
}
