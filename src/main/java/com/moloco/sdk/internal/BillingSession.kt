package com.moloco.sdk.internal

import app.account.SubscriptionState

/**
 * One restore-purchases check against [billing] (the app's BillingManager): whether its purchase
 * was already acknowledged, and what a verified purchase does, which is to make the user VIP.
 */
open class BillingSession(
    @JvmField val billing: Any?,
    @JvmField var acknowledged: Boolean
) {
    open fun onPurchaseVerified() {
        SubscriptionState.setVip(true)
    }
}
