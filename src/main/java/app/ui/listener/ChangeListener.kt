package app.ui.listener

import android.view.View
import app.player.OverlayController
import com.quadevik.player.app.act.channel.ChannelNavigator

/**
 * Click listener of the player's channel pop-up; [kind] tells what was clicked. Kind 2 is the
 * subscribe area: the pop-up hides and the channel it shows opens on its channel page.
 */
class ChangeListener(@JvmField val target: Any?, @JvmField val kind: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            2 -> {
                val controller = target as OverlayController
                controller.handler.removeCallbacks(controller.hideRunnable)
                controller.getBinding().frame.visibility = View.GONE
                controller.shown = false
                val item = controller.currentItem ?: return
                ChannelNavigator.open(controller.act, item)
            }
            else -> throw IllegalStateException("no click of kind $kind")
        }
    }
}
