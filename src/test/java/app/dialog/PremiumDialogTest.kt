package app.dialog

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.billing.ProductPriceInfo
import com.android.billingclient.api.ProductDetails
import com.quadevik.player.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J25: the premium dialog's plans and the struck-through reference price a VIP user sees. */
@RunWith(RobolectricTestRunner::class)
class PremiumDialogTest {

    @Test
    fun aVipUserSeesTheLifetimePlansReferencePrice() {
        appprefs.Prefs.mVipEnable = true
        val dialog = show(lifetime("USD", 59_990_000))
        assertEquals("iplayer_premium_weekly", text(dialog, R.id.tvFreeTitle))
        assertEquals("lplayer_premium_permanent", text(dialog, R.id.tvPremiumTitle))
        assertEquals("$ 59.99", text(dialog, R.id.tvPremiumOld))
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.layoutSubLifetime).visibility)
        // The lifetime tab starts selected.
        assertEquals("lplayer_premium_permanent", (dialog.selectedItem as ProductPriceInfo).productId)
    }

    @Test
    fun otherUsersSeeNoOldPrice() {
        appprefs.Prefs.mVipEnable = false
        assertEquals("", text(show(lifetime("USD", 59_990_000)), R.id.tvPremiumOld))
    }

    @Test
    fun anUnlistedCurrencyGetsTheRealPriceTimesTenSevenths() {
        // 9.99 x 10 / 7 = 14.27, whole units without a currency sign
        assertEquals("14", ProductPriceInfo(lifetime("EUR", 9_990_000)).formatPrice)
        // a listed currency has its fixed reference price in its own format
        assertEquals("IDR 670000", ProductPriceInfo(lifetime("IDR", 500_000_000_000)).formatPrice)
    }

    private fun show(lifetime: ProductDetails): PremiumDialog {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val weekly = ProductDetails(
            "{\"productId\":\"iplayer_premium_weekly\",\"type\":\"subs\",\"subscriptionOfferDetails\":[{\"offerIdToken\":\"o\"," +
                "\"pricingPhases\":[{\"formattedPrice\":\"$2.99\",\"priceAmountMicros\":2990000,\"priceCurrencyCode\":\"USD\"}]}]}"
        )
        val dialog = PremiumDialog(activity, arrayListOf(ProductPriceInfo(weekly), ProductPriceInfo(lifetime)))
        dialog.show()
        shadowOf(Looper.getMainLooper()).idle()
        return dialog
    }

    private fun text(dialog: PremiumDialog, id: Int) = dialog.findViewById<TextView>(id).text.toString()

    private fun lifetime(currency: String, micros: Long) = ProductDetails(
        "{\"productId\":\"lplayer_premium_permanent\",\"type\":\"inapp\",\"oneTimePurchaseOfferDetails\":" +
            "{\"formattedPrice\":\"x\",\"priceAmountMicros\":$micros,\"priceCurrencyCode\":\"$currency\"}}"
    )
}
