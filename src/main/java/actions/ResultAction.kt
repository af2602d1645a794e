package actions

import com.quadevik.player.app.act.sr.LpShareReceive2Activity

/**
 * The folder screen's lookups; kind 3 hears whether its link is among the bookmarks and shows
 * that on the browser bar's bookmark button.
 */
class ResultAction(private val activity: LpShareReceive2Activity, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(result: Any?): Any? {
        when (kind) {
            else -> activity.getPresenter().setBookmarked(result as Boolean)
        }
        return Unit
    }
}
