package io.bidmachine.media3.ui

import android.view.View
import app.player2.SpeedPanel

/** A speed label of the speed panel: a tap picks speed [index], applies it and closes the panel. */
class SpeedOptionClickListener(private val panel: SpeedPanel, private val index: Int, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (kind == 5) {
            panel.selectedIndex = index
            panel.updateSelection(index)
            panel.callback?.activity?.setSpeed(panel.getSelectedOption().value)
            panel.hide()
        }
    }
}
