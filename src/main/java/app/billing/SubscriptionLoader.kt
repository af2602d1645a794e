/*
 * Collects the answers of one subscription query and one one-time query. Once both have arrived,
 * it hands the weekly, yearly and lifetime products to its callback, or reports an error when any
 * of the three is missing or the timeout fires first.
 */
package app.billing

import android.os.Handler
import com.android.billingclient.api.ProductDetails

class SubscriptionLoader(
    billingManager: BillingManager,
    val handler: Handler
) {

    val timeoutRunnable = TimeoutRunnable()

    var subsLoaded = false
    val productList: ArrayList<ProductDetails> = ArrayList()
    val subsResponseListener = ProductResponseListener(this, 0)

    var inAppLoaded = false
    var lifetimeDetails: ProductDetails? = null
    val inAppResponseListener = ProductResponseListener(this, 1)

    var listener: ProductListCallback? = null

    /**
     * Tries delivery at once in case both answers are already in.
     */
    fun setCallback(listener: ProductListCallback) {
        this.listener = listener
        tryDeliver()
    }

    /**
     * Waits until both flags are set, then cancels the timeout even when no callback is
     * registered.
     */
    fun tryDeliver() {
        if (!subsLoaded || !inAppLoaded) {
            return
        }
        handler.removeCallbacks(timeoutRunnable)
        val listener = listener ?: return

        val weeklyProd = productList.firstOrNull { BillingHelper.isWeeklyProductId(it.productId) }
        val yearlyProd = productList.firstOrNull { it.productId == "iplayer_premium_yearly" }
        val permanentProd = lifetimeDetails

        // Success clears the callback so a later call cannot deliver twice; an error leaves it
        // registered.
        if (weeklyProd != null && yearlyProd != null && permanentProd != null) {
            val result = arrayListOf(weeklyProd, yearlyProd, permanentProd)
            listener.onSuccess(result)
            this.listener = null
        } else {
            listener.onError("error week $weeklyProd year $yearlyProd lifetime $permanentProd")
        }
    }

    /**
     * Reports an error only if no result has been delivered yet, then drops the callback so that
     * later answers are ignored.
     */
    inner class TimeoutRunnable : Runnable {
        override fun run() {
            val listener = listener
            if (listener != null) {
                listener.onError("error")
                this@SubscriptionLoader.listener = null
            }
        }

    }
}
