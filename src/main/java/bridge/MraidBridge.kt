package bridge

import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.u3aa8_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.MraidWebView

/**
 * Talks to the mraidbridge object of the page in an MRAID web view: scripts run on the main
 * thread in the order they are sent.
 */
class MraidBridge(private val webView: MraidWebView) {
    private val handler = Handler(Looper.getMainLooper())

    fun runScript(script: String) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            webView.evaluateJavascript(script, null)
        } else {
            handler.post { webView.evaluateJavascript(script, null) }
        }
    }

    /** Tells the page whether the ad is viewable. */
    fun updateState(isViewable: Boolean) {
        runScript("mraidbridge.setIsViewable($isViewable)")
    }

    /**
     * Sends the screen size, maximum size, current and default position of the ad, then the size
     * change event, so that its handlers see the new values.
     */
    fun sendScreenMetrics(metrics: u3aa8_2) {
        val current = metrics.ࡏ as Rect
        runScript(
            "mraidbridge.setScreenSize(${size(metrics.㰄 as Rect)});" +
                "mraidbridge.setMaxSize(${size(metrics.㟐 as Rect)});" +
                "mraidbridge.setCurrentPosition(${bounds(current)});" +
                "mraidbridge.setDefaultPosition(${bounds(metrics.Ҙ as Rect)});" +
                "mraidbridge.notifySizeChangeEvent(${size(current)})"
        )
    }

    private fun size(rect: Rect) = "${rect.width()},${rect.height()}"

    private fun bounds(rect: Rect) = "${rect.left},${rect.top},${rect.width()},${rect.height()}"
}
