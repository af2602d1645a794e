package app.dialog

import adunit.AdRequest2
import android.app.Activity
import android.os.Looper
import android.widget.TextView
import app.ads.AdEventTracker
import app.billing.BillingHelper
import app.billing.ProductPriceInfo
import app.billing.connectBilling
import app.billing.lifetime
import app.billing.loadPlans
import app.player2.AnalyticsParams
import com.android.billingclient.api.BillingClient
import com.quadevik.player.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The premium popup after an ad closes, its plans' prices and the struck-through reference price. */
@RunWith(RobolectricTestRunner::class)
class PremiumDialogTest {

    /** A later ad close in this process finds no plans and opens no popup. */
    @After
    fun noPlansLeft() {
        BillingClient.setTestProducts(emptyList())
        BillingHelper.pendingProducts.clear()
    }

    @Test
    fun anAdClosingOffersTheWeeklyAndLifetimePricesWithTheStruckReferencePrice() {
        connectBilling()
        loadPlans(29_990_000)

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
}
