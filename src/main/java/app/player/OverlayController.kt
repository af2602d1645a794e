/*
 * Controls an overlay whose view binding is created lazily, on first use of getBinding. show marks
 * the overlay as shown, restarts a 5-second hide timer on the handler, makes the binding root
 * visible and calls tickCall with 200.
 */
package app.player

import android.os.Handler
import android.view.View
import android.view.ViewGroup
import androidx.activity.u36de_2
import androidx.fragment.app.FragmentActivity
import app.download.FileDownloadTask
import entity.ChannelItem
import app.viewbridge.HideProgressTask
import app.ui.player.TrackItemViews
import lazyinit.LazyFactory
import lazyinit.LazyValue2
import com.ironsource.sdk.controller.u3408_2

class OverlayController(
    val act: FragmentActivity,
    val container: ViewGroup,
    val handler: Handler,
    val tickCall: u3408_2
) {
    val bindingLazy: LazyValue2<*> = LazyFactory.create(u36de_2(this, 21))

    var callback: FileDownloadTask? = null
    var currentItem: ChannelItem? = null
    var shown = false

    val hideRunnable = HideProgressTask(this, 1)

    fun show() {
        shown = true
        // Removing the pending hide first means repeated show calls push the hide back instead of
        // stacking.
        handler.removeCallbacks(hideRunnable)
        handler.postDelayed(hideRunnable, 5000L)
        getBinding().root.visibility = View.VISIBLE
        tickCall.invoke(200L)
    }

    fun getBinding(): TrackItemViews {
        return bindingLazy.value as TrackItemViews
    }
}
