package app.browser

import android.view.View
import app.player2.OverlayController

/** Click handlers by kind; 2 shows or hides the player's controls layer. */
class ClickAction(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (kind == 2) {
            val controller = target as OverlayController
            controller.setShown(!controller.isPanelVisible(), true)
        }
    }
}
