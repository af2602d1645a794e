/*
 * Wraps one BillingClient for the app: it builds the client with a purchase-update listener and
 * pending purchases enabled, reports readiness from the connection state, and turns product,
 * purchase and acknowledgement requests into asynchronous billing calls. Product and purchase
 * query results go straight to the listener the caller passes in, while acknowledgement results
 * are only logged in debug builds.
 */
package app.billing

import android.os.Handler
import android.os.Looper
import android.util.Log
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.quadevik.player.app.TheApplication
import debug.DebugConfig

class BillingManager(context: TheApplication) {

    private val handler = Handler(Looper.getMainLooper())

    /**
     * Purchase updates from launched billing flows are delivered to the BillingUpdateListener set
     * here.
     */
    val billingClient = BillingClient.newBuilder(context)
        .setListener(BillingUpdateListener(this))
        .enablePendingPurchases()
        .build()

    private val purchaseListener = BillingUpdateListener(this)
    private val acknowledgeListener = AcknowledgeListener()

    /**
     * Only logs the acknowledgement outcome in debug builds; nothing else reacts to success or
     * failure.
     */
    private class AcknowledgeListener : AcknowledgePurchaseResponseListener {
        override fun onAcknowledgePurchaseResponse(result: BillingResult) {
            if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                if (DebugConfig.isDebug) {
                    Log.i("network_disk", "acknowledge success ${result.responseCode}")
                }
            } else {
                if (DebugConfig.isDebug) {
                    Log.e("network_disk", "acknowledge failed ${result.responseCode}")
                }
            }
        }

    }

    /**
     * Passes the billing result and purchase list through to the wrapped listener unchanged.
     */
    private class PurchasesCallback(
        private val i: Int,
        private val owner: BillingManager,
        private val listener: PurchasesResponseListener
    ) : PurchasesResponseListener {
        override fun onQueryPurchasesResponse(result: BillingResult, list: MutableList<Purchase>) {
            listener.onQueryPurchasesResponse(result, list)
        }

    }

    fun queryPurchases(type: String, listener: PurchasesResponseListener) {
        billingClient.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder().setProductType(type).build(),
            PurchasesCallback(9, this, listener)
        )
    }

    /**
     * True only while the client reports CONNECTED; every other state, including connecting,
     * counts as not ready.
     */
    fun isReady() : Boolean {
        return billingClient.connectionState == BillingClient.ConnectionState.CONNECTED
    }


    /**
     * Returns true when an acknowledgement request was sent, which happens only for a PURCHASED
     * purchase that is not yet acknowledged; pending or already acknowledged purchases return
     * false without any call.
     */
    fun acknowledgeIfNeeded(purchase: Purchase): Boolean {
            if ((purchase.purchaseState == Purchase.PurchaseState.PURCHASED) && !purchase.isAcknowledged) {
                val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(purchase.purchaseToken)
                billingClient.acknowledgePurchase(acknowledgePurchaseParams.build(), acknowledgeListener)
            } else {
                return false
            }
            return true
    }

    /**
     * Example: two AppProduct entries become two Product entries in a single query, so listener is
     * called once with whatever details the store returns for both.
     */
    fun queryProductDetails(productIds: ArrayList<AppProduct>, listener: ProductDetailsResponseListener) {
        val list = ArrayList<QueryProductDetailsParams.Product>()
        for (product in productIds) {
            list.add(
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(product.id)
                    .setProductType(product.type)
                    .build()
            )
        }
        billingClient.queryProductDetailsAsync(
            QueryProductDetailsParams.newBuilder().setProductList(list).build(),
            listener
        )
    }

}
