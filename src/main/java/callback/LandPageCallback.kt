package callback

import app.search.ui.ChannelListFragment
import com.quadevik.player.app.act.sr.LpShareReceive2Activity
import webpage.WebPageLauncher

/**
 * What the folder screen's browser bar asks for: a typed address opens in the app's web page
 * screen, other words search inside the folder owner's files.
 */
class LandPageCallback(private val activity: LpShareReceive2Activity) : ChannelListFragment {
    override fun openUrl(url: String) {
        WebPageLauncher.launch(activity, url)
    }

    override fun search(text: String) {
        android.support.v4.media.session.u127d_2.Ҙ(activity, activity.platform, activity.source, "landpage", text)
    }
}
