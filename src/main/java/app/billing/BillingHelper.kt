/*
 * Loads the three premium products from Google Play, starts a purchase flow for a chosen one, and
 * posts a bought purchase to the backend for receipt verification. loadProducts creates a
 * SubscriptionLoader, sends one subscription query and one one-time query through the shared
 * BillingManager, and arms a 10-second timeout. When both answers arrive, the loader's callback
 * refills pendingProducts with ProductPriceInfo wrappers, which launchSubscription can then take
 * to open the billing sheet. Each entry point first checks that billing is connected and simply
 * returns when it is not.
 */
package app.billing

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.Log
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.quadevik.player.app.TheApplication
import debug.DebugConfig
import http.HttpClientHolder
import network.ResponseCallback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import prefs.Prefs

object BillingHelper {

    private const val TAG = "network_disk"

    /**
     * Main-thread handler that runs the loader's timeout and is handed to each SubscriptionLoader.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Holds the most recent loader; loadProducts reads its two loaded flags to tell whether a
     * query pair is still in flight.
     */
    var loader: SubscriptionLoader? = null
    fun getBillingManager() = billingManagerHolder.value
    var pendingInfo = AppSubInfo("", "", "", "", "")

    /**
     * Does nothing unless billing is connected and sub is a ProductPriceInfo; the outcome is only
     * logged, in debug builds, and nothing is returned to the caller.
     */
    fun launchSubscription(activity: Activity, sub: NetDiskView) {
        if (!getBillingManager().isReady()) {
            return
        }

        if (sub is ProductPriceInfo) {
            // Obtaining the offerToken
            val details = sub.productDetails

            // get(0) throws on an empty offer list; the catch turns that into null, so the token
            // falls back to an empty string.
            val offerDetails = try {
                details.subscriptionOfferDetails?.get(0)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            val offerToken = offerDetails?.offerToken.orEmpty()

            // Build the ProductDetailsParams
            val productDetailsParamsList = if (details.productType== BillingClient.ProductType.SUBS) {
                listOf(
                    BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(details)
                        .setOfferToken(offerToken)
                        .build()
                )
            } else {
                listOf(
                    BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(details)
                        .build()
                )
            }

            // Start the purchase flow
            val billingResult = getBillingManager().billingClient.launchBillingFlow(
                activity,
                BillingFlowParams.newBuilder().setProductDetailsParamsList(
                    productDetailsParamsList
                ).build()
            )
            // The response code only tells whether the sheet opened; the purchase outcome arrives
            // later through the purchases listener set on the billing client.
            when (billingResult.responseCode) {
                BillingClient.BillingResponseCode.OK -> {
                    // The BillingFlow was successfully launched.
                    if (DebugConfig.isDebug) {
                        Log.i(TAG, "launch flow - ok")
                    }
                }

                else -> {
                    // The BillingFlow launch failed for some reason.
                    val errorMessage = "launch flow failed - ${billingResult.responseCode}"
                    if (DebugConfig.isDebug) {
                        Log.e(TAG, errorMessage)
                    }
                }
            }
        }
    }

    /**
     * Created on the first getBillingManager call, so TheApplication.instance must be set by then
     * or the !! throws.
     */
    private val billingManagerHolder = lazy {
        BillingManager(TheApplication.instance!!)
    }

    /**
     * The response argument is sent as the "purchased" field. callback gets null at once when the
     * purchase lists no non-empty product id, and is otherwise handed to ResponseCallback for the
     * OkHttp call; if there is no application instance or building the request throws, callback is
     * never invoked.
     */
    fun verifyReceipt(
        purchase: Purchase, response: Boolean, callback: (Any?) -> Unit
    ) {
        TheApplication.instance?.also { app ->
            val productId: String? = purchase.products.firstOrNull { it.isNotEmpty() }
            if (productId == null) {
                callback(null)
                return
            }
            try {
                val json = JSONObject()
                // A failing lookup is logged and replaced by an empty device id instead of
                // aborting the request.
                json.put("device_id", try {
                    Settings.System.getString(app.contentResolver, Settings.Secure.ANDROID_ID)
                } catch (e: Exception) {
                    e.printStackTrace()
                    ""
                })
                json.put("package_name", app.packageName)
                json.put("quantity", purchase.quantity)
                json.put("purchase_time", purchase.purchaseTime)
                json.put("purchase_state", purchase.purchaseState)
                json.put("purchase_token", purchase.purchaseToken)
                json.put("product_id", productId)
                json.put("purchased", response)

                val request = Request.Builder()
                    .url(DebugConfig.baseUrl + "/v1/google-play/receipt-verifier")
                    .post(json.toString().toRequestBody("application/json; charset=utf-8".toMediaType()))
                    .build()
                HttpClientHolder.client.newCall(request).enqueue(ResponseCallback(callback, 5))
            } catch (ignore: Exception) {
                ignore.printStackTrace()
            }
        }
    }

    /**
     * Indexes 0, 1 and 2 match the product variants chosen in loadProducts: the default, "B" and
     * "C".
     */
    val weeklyProductIds = arrayOf(
        "iplayer_premium_weekly",
        "iplayer_premium_weekly_b",
        "iplayer_premium_weekly_c",
    )
    /**
     * Filled by loadProducts' success callback in the order weekly, yearly, lifetime; three
     * entries mean a full load has already finished.
     */
    var pendingProducts = arrayListOf<NetDiskView>()


    fun isWeeklyProductId(pid: String): Boolean {
        return weeklyProductIds.contains(pid)
    }

    /**
     * Returns early while an earlier loader still waits on either query, once pendingProducts
     * already holds three products, or when billing is not connected.
     */
    fun loadProducts() {
        if (loader != null && (!loader!!.subsLoaded || !loader!!.inAppLoaded)) {
            return
        }
        if (pendingProducts.size == 3) {
            return
        }

        if (!getBillingManager().isReady()) {
            return
        }
        loader = SubscriptionLoader(getBillingManager(), mainHandler)
        // Registered before any query is sent; onSuccess replaces pendingProducts wholesale, while
        // onError leaves the previous contents untouched.
        loader!!.setCallback(object : ProductListCallback() {
            override fun onSuccess(productList: List<ProductDetails>) {
                pendingProducts.clear()
                productList.mapTo(pendingProducts) {
                    ProductPriceInfo(
                        it
                    )
                }
            }

            override fun onError(reason: String) {
            }
        })
        val loader = loader!!
        // Example: productVariant "B" gives index 1, so the weekly query asks for
        // "iplayer_premium_weekly_b"; any other value than "B" or "C" falls back to index 0.
        val idx = when (Prefs.productVariant) {
            "B" -> 1
            "C" -> 2
            else -> 0
        }
        // The two queries run in parallel, and each answer lands in its own
        // ProductResponseListener on the same loader, which delivers only after both have
        // reported.
        getBillingManager().queryProductDetails(
            arrayListOf(
                AppProduct(
                    weeklyProductIds[idx],
                    BillingClient.ProductType.SUBS
                ),
                AppProduct(
                    "iplayer_premium_yearly",
                    BillingClient.ProductType.SUBS
                ),
            ),
            loader.subsResponseListener
        )
        getBillingManager().queryProductDetails(
            arrayListOf(
                AppProduct(
                    "lplayer_premium_permanent",
                    BillingClient.ProductType.INAPP
                )
            ),
            loader.inAppResponseListener
        )
        // If both answers are not in within 10 seconds, the timeout reports an error to the
        // callback; tryDeliver removes it once both have arrived.
        mainHandler.postDelayed(loader.timeoutRunnable, 10000)
    }
}
