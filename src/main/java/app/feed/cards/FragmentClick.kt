package app.feed.cards

import android.view.View
import com.moloco.sdk.internal.publisher.u1021_2
import com.quadevik.player.app.act.subs.SubsOpenParams

/**
 * The home page's top-bar taps, picked by kind: 0 the search bar opens the search page, 1 the VIP
 * icon opens the paywall, 2 the add icon picks a video to import.
 */
class FragmentClick(val owner: HomeFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        val activity = owner.hostActivity()
        when (kind) {
            0 -> android.support.v4.media.session.u127d_2.ශ(activity, "home", null)
            1 -> u1021_2.ශ(activity, SubsOpenParams("", "home", true))
            else -> PageLambda(owner, 4).invoke()
        }
    }
}
