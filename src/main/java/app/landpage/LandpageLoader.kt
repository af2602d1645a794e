/*
 * Presenter that starts the landing page fetch. start() puts the attached activity into its
 * loading state, then calls the model's fetchPage with linkId, 1, requestType and a mode 0
 * LandpageResultHandler, which ends that loading state. Either step is skipped when the view or
 * model is absent.
 */
package app.landpage

import com.quadevik.player.app.act.sr.LpShareReceiveActivity

class LandpageLoader(
    val linkId: String,
    val platform: String,
    val requestType: Int
) : androidx.compose.ui.platform.BasePresenter(4) {
    /**
     * Reset to −1 by LandpageResultHandler whenever a non-zero-mode result arrives.
     */
    var pendingId = -1

    override fun destroy() {
    }

    override fun resume() {
    }

    override fun start() {
        val view = view() as LandpageView?
        if (view != null) {
            (view as LpShareReceiveActivity).getPresenter().startLoading()
        }
        val bridge = model as OpenDataService?
        if (bridge != null) {
            val handler = LandpageResultHandler(this, 0)
            val t = requestType
            bridge.fetchPage(linkId, 1, t, handler)
        }
    }
}
