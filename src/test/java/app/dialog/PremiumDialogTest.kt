package app.dialog

import adunit.AdRequest2
import android.app.Activity
import android.os.Looper
import android.widget.TextView
import app.account.SubscriptionState
import app.ads.AdEventTracker
import app.billing.BillingHelper
import app.billing.ProductPriceInfo
import app.player2.AnalyticsParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.quadevik.player.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** J25: the premium popup after an ad closes, its plans' prices and the struck-through reference price. */
@RunWith(RobolectricTestRunner::class)
class PremiumDialogTest {

    @Test
    fun anAdClosingOffersTheWeeklyAndLifetimePricesWithTheStruckReferencePrice() {
        SubscriptionState.setVip(false)
        BillingHelper.getBillingManager().billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) = Unit
            override fun onBillingServiceDisconnected() = Unit
        })
        // The plans as Play Billing gives them (the stand-in gives none unless a test sets them).
        BillingClient.setTestProducts(BillingHelper.weeklyProductIds.map { sub(it) } + sub("iplayer_premium_yearly") + lifetime("USD", 29_990_000))
        shadowOf(Looper.getMainLooper()).idle()
        BillingHelper.loadProducts()
        shadowOf(Looper.getMainLooper()).idle()
        BillingClient.setTestProducts(emptyList())

        Robolectric.buildActivity(Activity::class.java).setup()
        val ad = AdEventTracker(AdRequest2("playEnd", "u1", 1, "play_10", 3_000_000L, "admob", "interstitial"))
        ad.adContent = AnalyticsParams().apply { scene = "play_10" }
        ad.onClose()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))

        val dialog = ShadowDialog.getLatestDialog() as PremiumDialog
        assertEquals("$2.99", text(dialog, R.id.tvFreeTitle))
        assertEquals("$29.99", text(dialog, R.id.tvPremiumTitle))
        assertEquals("$ 59.99", text(dialog, R.id.tvPremiumOld))
        // The lifetime tab starts selected.
        assertEquals("lplayer_premium_permanent", (dialog.selectedItem as ProductPriceInfo).productId)
    }

    @Test
    fun anUnlistedCurrencyGetsTheRealPriceTimesTenSevenths() {
        // 9.99 x 10 / 7 = 14.27, whole units without a currency sign
        assertEquals("14", ProductPriceInfo(lifetime("EUR", 9_990_000)).formatPrice)
        // a listed currency has its fixed reference price in its own format
        assertEquals("IDR 670000", ProductPriceInfo(lifetime("IDR", 500_000_000_000)).formatPrice)
    }

    private fun text(dialog: PremiumDialog, id: Int) = dialog.findViewById<TextView>(id).text.toString()

    private fun sub(id: String) = ProductDetails(
        "{\"productId\":\"$id\",\"type\":\"subs\",\"subscriptionOfferDetails\":[{\"offerIdToken\":\"o\"," +
            "\"pricingPhases\":[{\"formattedPrice\":\"$2.99\",\"priceAmountMicros\":2990000,\"priceCurrencyCode\":\"USD\"}]}]}"
    )

    private fun lifetime(currency: String, micros: Long) = ProductDetails(
        "{\"productId\":\"lplayer_premium_permanent\",\"type\":\"inapp\",\"oneTimePurchaseOfferDetails\":" +
            "{\"formattedPrice\":\"$29.99\",\"priceAmountMicros\":$micros,\"priceCurrencyCode\":\"$currency\"}}"
    )
}
