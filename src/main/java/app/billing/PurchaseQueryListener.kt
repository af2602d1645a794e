/*
 * Handles a purchase query chained over two steps. Step 0 verifies the newest completed purchase
 * or, if there is none, re-queries subscriptions with a step-1 listener. Step 1 verifies its
 * newest purchase without any follow-up, or clears VIP when none exists. A non-OK response at
 * either step ends the chain silently.
 */
package app.billing

import app.account.SubscriptionState
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.moloco.sdk.internal.BillingSession

/**
 * holder supplies the acknowledged flag, the verification callback and the billing instance reused
 * for the follow-up query.
 */
class PurchaseQueryListener(
    val holder: BillingSession,
    val operation: Int // 0 falls back to a subscription query when no purchase is found
) : PurchasesResponseListener {

    override fun onQueryPurchasesResponse(billingResult: BillingResult, purchases: MutableList<Purchase>) {
        when (operation) {
            0 -> {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    // Picks the latest PURCHASED entry: times 100 and 250 yield the 250 one.
                    // Pending purchases are skipped, and with equal times the first in the list
                    // wins.
                    val now = purchases
                        .filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }
                        .maxByOrNull { it.purchaseTime }

                    if (now != null) {
                        // holder's onPurchaseVerified runs only when verifyReceipt passes a
                        // non-null result to the callback.
                        val onVerified = holder::onPurchaseVerified
                        BillingHelper.verifyReceipt(now, holder.acknowledged) { if (it != null) onVerified() }
                    } else {
                        // holder.billing must be a BillingManager here, or the cast throws.
                        val iab = holder.billing as BillingManager
                        iab.queryPurchases(BillingClient.ProductType.SUBS, PurchaseQueryListener(holder, 1))
                    }
                }
            }
            else -> {
                // Any operation other than 0 lands here, so the step-1 listener never queries
                // again.
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    val now = purchases
                        .filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }
                        .maxByOrNull { it.purchaseTime }

                    if (now != null) {
                        // The verification result is ignored, so a completed subscription found
                        // here does not set VIP on this path.
                        BillingHelper.verifyReceipt(now, holder.acknowledged) { }
                    } else {
                        // VIP is cleared only when the subscription query also returns OK with no
                        // completed purchase.
                        SubscriptionState.setVip(false)
                    }
                }
            }
        }
    }
}
