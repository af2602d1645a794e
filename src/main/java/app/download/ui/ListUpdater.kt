package app.download.ui

import android.os.Handler
import android.os.Looper
import androidx.compose.ui.platform.ua27_2

/**
 * Presenter of the downloads page: its model (ਧ) is the page's NetDiskView and its view (㟟()) the
 * DownloadFragment. Lists loaded in the background reach the page through [handler], on the main
 * thread.
 */
class ListUpdater : ua27_2() {
    val handler = Handler(Looper.getMainLooper())

    /** Lists still on their way are dropped with the page. */
    override fun ガ() {
        handler.removeCallbacksAndMessages(null)
        super.ガ()
    }
}
