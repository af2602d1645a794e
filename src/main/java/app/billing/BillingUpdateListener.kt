/*
 * Receives Play Billing purchase callbacks. On a successful update it acknowledges the purchases
 * through the billing manager, then verifies the newest completed one. It grants VIP when
 * verification hands back a non-null result. A user cancel is logged as a failed premium event,
 * and query responses only trigger acknowledgement.
 */
package app.billing

import app.account.SubscriptionState
import app.deeplink.ParamFiller
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.facebook.appevents.EventLogger

class BillingUpdateListener(
    val billing: BillingManager,
) : PurchasesUpdatedListener, PurchasesResponseListener {

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        // Error codes other than USER_CANCELED are ignored, as is OK with a null or empty list.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && !purchases.isNullOrEmpty()) {
            // ack is true when acknowledgeIfNeeded returned true for some purchase, and it is
            // passed to verifyReceipt with the chosen purchase.
            purchases
                .any { billing.acknowledgeIfNeeded(it) }
                .let { ack ->
                    // Verify only the most recent completed purchase
                    purchases.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }
                        .maxByOrNull { it.purchaseTime }
                        ?.also { p ->
                            BillingHelper.verifyReceipt(p, ack) { if (it != null) SubscriptionState.setVip(true) }
                        }
                }
        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
            val sku = BillingHelper.pendingInfo.skuId
            // The pending sku picks the plan label for the event, and any sku not listed counts as
            // weekly.
            val plan = when (sku) {
                "lplayer_premium_permanent" -> "lifetime"
                "iplayer_premium_yearly" -> "yearly"
                else -> "weekly"
            }
            EventLogger.logEvent("premium_fail", ParamFiller(plan, 2))
        }
    }

    override fun onQueryPurchasesResponse(billingResult: BillingResult, purchases: MutableList<Purchase>) {
        // This path only acknowledges, with no verification or VIP change.
        for (p in purchases) {
            billing.acknowledgeIfNeeded(p)
        }
    }
}
