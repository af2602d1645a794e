/*
 * Runs a delayed bar update: mode 0 hides the progress bar, and any other mode returns the bar to
 * link view.
 */
package app.search.ui

import android.view.View

class DeferredViewAction(
    private val controller: BrowserBarController,
    private val mode: Int
) : Runnable {
    override fun run() {
        when (mode) {
            0 -> controller.binding.pbLoad.visibility = View.GONE
            else -> controller.showLinkView()
        }
    }
}
