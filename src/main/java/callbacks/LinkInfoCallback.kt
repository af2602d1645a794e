package callbacks

import com.quadevik.player.app.act.sr.LpShareReceiveActivity

/**
 * The landing page's link lookups; kind 4 hears whether the link is among the bookmarks and shows
 * that on the browser bar's bookmark button.
 */
class LinkInfoCallback(private val activity: LpShareReceiveActivity, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(result: Any?): Any? {
        when (kind) {
            else -> activity.getPresenter().setBookmarked(result as Boolean)
        }
        return Unit
    }
}
