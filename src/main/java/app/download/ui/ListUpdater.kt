package app.download.ui

import android.os.Handler
import android.os.Looper
import androidx.compose.ui.platform.BasePresenter

/**
 * Presenter of the downloads page: its model (model) is the page's NetDiskView and its view (view()) the
 * DownloadFragment. Lists loaded in the background reach the page through [handler], on the main
 * thread.
 */
class ListUpdater : BasePresenter() {
    val handler = Handler(Looper.getMainLooper())

    /** Lists still on their way are dropped with the page. */
    override fun destroy() {
        handler.removeCallbacksAndMessages(null)
        super.destroy()
    }
}
