/*
 * Turns a load result into one of three reactions chosen by kind. Kind 0 shows the target view on
 * success and ignores failure. Kind 1 shows or hides an image view held by the target. Any other
 * kind passes true or false to a PurchaseCallback.
 */
package app.feed.cards

import android.view.View
import android.widget.ImageView
import com.moloco.sdk.internal.services.bidtoken.u38d1_2
import loader.Callback
import purchase.PurchaseCallback

class VisibilityCallback(val target: Any, val kind: Int) : Callback {
    private fun reset() {}

    override fun onSuccess(result: Any?) { when (kind) {
        0 -> (target as View).visibility = View.VISIBLE
        1 -> ((target as u38d1_2).㙶 as ImageView).visibility = View.VISIBLE
        else -> (target as PurchaseCallback).invoke(true)
    } }

    override fun onFailure() {
        when (kind) {
            0 -> {}
            1 -> ((target as u38d1_2).㙶 as ImageView).visibility = View.GONE
            else -> (target as PurchaseCallback).invoke(false)
        }
    }
}
