package app.billing

import android.content.Context
import app.vectors.PurchaseSync

/**
 * Runs when a billing query of the purchase logging has answered; kind 1 (the subscriptions'
 * history, [version] clients) sends the subscription records it found.
 */
class BillingCallback(
    @JvmField val version: BillingVersion,
    @JvmField val context: Context,
    @JvmField val kind: Int,
) : Runnable {
    override fun run() {
        when (kind) {
            else -> PurchaseSync.sendPurchases(context, BillingClient.records(ProductType.SUBS), true)
        }
    }
}
