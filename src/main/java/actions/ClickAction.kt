package actions

import android.content.Intent
import android.view.View
import app.deeplink.sendLocalBroadcast
import com.quadevik.player.app.act.search.LpCmmSearchOpenActivity

/**
 * Top bar buttons of a search folder screen: kind 0 (close) leaves every search folder opened in
 * a row (each one hears "search_act_close" and finishes), kind 1 (back) leaves this one.
 */
class ClickAction(@JvmField val activity: LpCmmSearchOpenActivity, @JvmField val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> activity.sendLocalBroadcast(Intent("search_act_close"))
            else -> activity.finish()
        }
    }
}
