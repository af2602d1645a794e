/*
 * Presenter holding a uid, a position and a page that starts at -1.
 */
package app.landpage

import androidx.compose.ui.platform.BasePresenter

class PageRequest(val uid: String, val position: Int) : BasePresenter(4) {
    var page = -1

    override fun destroy() {}
}
