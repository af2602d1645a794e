/*
 * Feeds a list of channel items into the fragment's UI. With dataType 0 it drives the recommend
 * row: the row is hidden when the list is empty, and otherwise it is shown, filled and logged. Any
 * other dataType submits the list to the fragment's channel adapter.
 */
package app.channel.ui

import android.view.View
import com.facebook.appevents.FacebookLogger

internal class RecommendListObserver(
    val fragment: ChannelListFragment,
    val dataType: Int
) : (List<ChannelItem>) -> Unit {

    override fun invoke(items: List<ChannelItem>) {
        when (dataType) {
            0 -> {
                if (items.isEmpty()) {
                    fragment.getBinding().rvRecommend.visibility = View.GONE
                } else {
                    fragment.getBinding().rvRecommend.visibility = View.VISIBLE
                    fragment.recommendAdapter.update((items), true)
                    // hasShown lives on the fragment, so the show event is logged once per
                    // fragment instance, not once per non-empty update.
                    if (!fragment.hasShown) {
                        fragment.hasShown = true
                        FacebookLogger.logEvent("channel_reco_channel_show_and")
                    }
                }
            }

            else -> {
                val stateful = fragment.getChannelAdapter()
                stateful.submit(items, true)
            }
        }
    }
}
