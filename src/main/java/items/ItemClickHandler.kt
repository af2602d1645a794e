package items

import app.download.ui.MultiEventListener
import com.quadevik.player.app.act.sr.LpShareReceiveActivity

/**
 * A tapped file row of the landing page as the list calls it (item, position), handed to the
 * page's item listener (MultiEventListener of the same kind; kind 4 plays, shows or opens it).
 */
class ItemClickHandler(private val activity: LpShareReceiveActivity, private val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(item: Any?, position: Any?): Any? {
        MultiEventListener(activity, kind).onItemClick(position as Int, item)
        return Unit
    }
}
