package app.billing

import com.quadevik.player.answer
import com.quadevik.player.takeRequestTo
import android.app.Activity
import android.os.Looper
import app.account.SubscriptionState
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.moloco.sdk.internal.BillingSession
import debug.DebugConfig
import http.HttpClientHolder
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Products, the purchase flow and receipt verification through BillingHelper and the stand-in client. */
@RunWith(RobolectricTestRunner::class)
class BillingHelperTest {
    private val server = MockWebServer()

    @Before
    fun connect() {
        server.start()
        DebugConfig.baseUrl = server.url("/").toString()
        connectBilling()
    }

    @After
    fun stop() {
        server.shutdown()
        BillingClient.setTestProducts(emptyList())
        BillingClient.setTestPurchases(BillingClient.ProductType.INAPP, emptyList())
        BillingHelper.pendingProducts.clear()
    }

    @Test
    fun productsTheClientGivesBecomeTheThreePlans() {
        loadPlans(59_990_000)
        val ids = BillingHelper.pendingProducts.map { (it as ProductPriceInfo).productId }
        assertEquals(3, ids.size)
        assertTrue(BillingHelper.isWeeklyProductId(ids[0]))
        assertEquals(listOf("iplayer_premium_yearly", "lplayer_premium_permanent"), ids.drop(1))
    }

    @Test
    fun aPurchaseFlowAnswersUnavailableAndGrantsNothing() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        BillingHelper.launchSubscription(activity, ProductPriceInfo(lifetime("USD", 59_990_000)))
        idle()
        assertNull(server.takeRequestTo("/v1/google-play/receipt-verifier", 300))
        assertFalse(SubscriptionState.vipEnabled)
    }

    @Test
    fun aPurchaseTheServerVerifiesMakesTheUserVip() {
        server.answer("/v1/google-play/receipt-verifier", "{\"data\":{\"expires_date_ms\":${System.currentTimeMillis() + 86_400_000}}}")
        restorePurchase()
        val request = server.takeRequestTo("/v1/google-play/receipt-verifier")!!
        assertEquals("/v1/google-play/receipt-verifier", request.path)
        assertTrue(request.body.readUtf8().contains("\"product_id\":\"lplayer_premium_permanent\""))
        awaitCallbacks()
        assertTrue(SubscriptionState.vipEnabled)
    }

    @Test
    fun aRefusedReceiptLeavesTheUserUnpaid() {
        server.answer("/v1/google-play/receipt-verifier", "{\"data\":null}")
        restorePurchase()
        server.takeRequestTo("/v1/google-play/receipt-verifier")!!
        awaitCallbacks()
        assertFalse(SubscriptionState.vipEnabled)
    }

    /** The start's restore check (LpMainActivity): owned one-time purchases, then the verifier. */
    private fun restorePurchase() {
        BillingClient.setTestPurchases(
            BillingClient.ProductType.INAPP,
            listOf(Purchase("{\"productId\":\"lplayer_premium_permanent\",\"purchaseState\":1,\"purchaseTime\":1,\"token\":\"t1\"}", ""))
        )
        val manager = BillingHelper.getBillingManager()
        manager.queryPurchases(BillingClient.ProductType.INAPP, PurchaseQueryListener(BillingSession(manager, true), 0))
        idle()
    }

    private fun awaitCallbacks() {
        val until = System.currentTimeMillis() + 5000
        while (HttpClientHolder.client.dispatcher.runningCallsCount() > 0 && System.currentTimeMillis() < until) {
            Thread.sleep(20)
        }
        idle()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
}
