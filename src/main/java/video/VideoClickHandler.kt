package video

import com.quadevik.player.app.act.sr.LpShareReceiveActivity

/**
 * The landing page's hot / recently-uploaded row hands its taps to [owner]: a card plays through
 * the row's item listener, which finds the page here; "view all" (no item) opens the uploader's
 * channel page.
 */
class VideoClickHandler(@JvmField val owner: LpShareReceiveActivity) : (Any?) -> Unit {
    override fun invoke(item: Any?) {
        owner.openChannelPage(-1, "landpage_viewall")
    }
}
