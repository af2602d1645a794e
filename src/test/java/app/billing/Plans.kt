package app.billing

import android.os.Looper
import app.account.SubscriptionState
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import org.robolectric.Shadows.shadowOf

/** An unpaid user; BillingHelper's client connected to the billing stand-in. */
fun connectBilling() {
    SubscriptionState.setVip(false)
    BillingHelper.getBillingManager().billingClient.startConnection(object : BillingClientStateListener {
        override fun onBillingSetupFinished(billingResult: BillingResult) = Unit
        override fun onBillingServiceDisconnected() = Unit
    })
    shadowOf(Looper.getMainLooper()).idle()
}

/** The plans as Play Billing gives them (the stand-in gives none unless a test sets them), loaded by BillingHelper. */
fun loadPlans(lifetimeMicros: Long) {
    BillingClient.setTestProducts(
        BillingHelper.weeklyProductIds.map { sub(it) } + sub("iplayer_premium_yearly") + lifetime("USD", lifetimeMicros)
    )
    BillingHelper.loadProducts()
    shadowOf(Looper.getMainLooper()).idle()
}

private fun sub(id: String) = ProductDetails(
    "{\"productId\":\"$id\",\"type\":\"subs\",\"subscriptionOfferDetails\":[{\"offerIdToken\":\"o\"," +
        "\"pricingPhases\":[{\"formattedPrice\":\"$2.99\",\"priceAmountMicros\":2990000,\"priceCurrencyCode\":\"USD\"}]}]}"
)

fun lifetime(currency: String, micros: Long) = ProductDetails(
    "{\"productId\":\"lplayer_premium_permanent\",\"type\":\"inapp\",\"oneTimePurchaseOfferDetails\":" +
        "{\"formattedPrice\":\"$29.99\",\"priceAmountMicros\":$micros,\"priceCurrencyCode\":\"$currency\"}}"
)
