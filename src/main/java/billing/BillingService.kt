package billing

import app.billing.BillingHelper
import app.billing.BillingManager
import app.billing.PurchaseQueryListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult

/**
 * The app's Play Billing connection as the start drives it: the one BillingManager of
 * BillingHelper (its client is the only billing client). Once the connection is set up, the
 * in-app purchases are queried again (a purchase restores premium, none clears it) and the
 * products are loaded.
 */
class BillingService private constructor(private val manager: BillingManager) {

    val client: BillingClient
        get() = manager.billingClient

    fun isReady(): Boolean = manager.isReady()

    fun onSetupFinished(result: BillingResult) {
        if (result.responseCode != BillingClient.BillingResponseCode.OK) return
        manager.queryPurchases(
            BillingClient.ProductType.INAPP,
            PurchaseQueryListener(com.moloco.sdk.internal.ua27_2(manager, false), 0)
        )
        BillingHelper.loadProducts()
    }

    companion object {
        @JvmStatic
        fun get(): BillingService = BillingService(BillingHelper.getBillingManager())
    }
}
