/*
 * Shows maskView when any registered FlagSource is enabled, otherwise sets it GONE; it re-checks
 * only when updateVisibility is called.
 */
package app.player2

import android.view.View

class MaskGroup(val maskView: View) {
    val observers = ArrayList<FlagSource>()

    fun updateVisibility() {
        var visible = false
        for (flag in observers) {
            if (flag.isEnabled()) {
                visible = true
                break
            }
        }
        maskView.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
