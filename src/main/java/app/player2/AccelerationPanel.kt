/*
 * Shows a panel inside the player's binding. It reports visibility through isShowing, which reads
 * the ழ view's current state rather than a stored flag. show() returns early when the panel is
 * already visible. Otherwise it makes the panel visible, sets the card, button and text
 * visibility, and then notifies the visibility listener.
 */
package app.player2

import android.app.Activity
import android.os.Handler
import android.os.Looper
import app.account.SubscriptionState
import app.deeplink.setDebouncedClickListener
import app.viewbridge.HideProgressTask

class AccelerationPanel(private val activity: Activity, val binding: com.google.firebase.messaging.u18d0_2) : VisibilityProvider {

    private var firstRecord: M3u8DownloadTask? = null
    private var secondRecord: M3u8DownloadTask? = null

    /**
     * Built on first access from the factory result and cast to DailyRecord; any other result type
     * throws ClassCastException.
     */
    val recordHolder by lazy { com.ironsource.mediationsdk.ua27_2(24).invoke() as DailyRecord }
    /**
     * A Boolean that is true only while the ழ view is VISIBLE; isShowing returns it.
     */
    val rootView get() = binding.ழ.visibility == android.view.View.VISIBLE

    var isExpanded = false
    var visibilityListener: FileDownloadTask? = null
    override fun isShowing(): Boolean {
        return rootView
    }
    /**
     * Bound to the main looper, so tasks posted here run on the UI thread.
     */
    val handler = Handler(Looper.getMainLooper())
    val hideTask = HideProgressTask(this, 9)

    fun show() {
        if (rootView) return
        binding.ழ.visibility = android.view.View.VISIBLE

        val vip = SubscriptionState.vipEnabled
        val card = binding.㣑
        val btn = binding.㰄
        val text = binding.㙶
        if (true) {
            text.visibility = android.view.View.GONE
            btn.visibility = android.view.View.GONE
            card.visibility = android.view.View.VISIBLE
        } else {
            text.visibility = android.view.View.VISIBLE
            btn.visibility = android.view.View.VISIBLE
            card.visibility = android.view.View.GONE
        }
        // Runs only after the visibility change, so listeners see the new state; it is skipped by
        // the early return when the panel is already showing.
        visibilityListener?.notifyChanged()
    }

    init {
        binding.㰄.setDebouncedClickListener {
        }
    }
}
