/*
 * Receives one product-details answer, records it on the owning SubscriptionLoader under the
 * matching flag and asks the loader to deliver.
 */
package app.billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener

// kind 0 handles the subscription query, any other value the one-time product query
class ProductResponseListener(
    private val owner: SubscriptionLoader,
    private val kind: Int
) : ProductDetailsResponseListener {

    override fun onProductDetailsResponse(
        result: BillingResult,
        list: MutableList<ProductDetails>
    ) {
        when (kind) {
            0 -> {
                // The flag is set even when the query failed, so a failed query still counts as
                // finished and tryDeliver can report the missing product.
                owner.subsLoaded = true
                if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                    owner.productList.addAll(list)
                }
                owner.tryDeliver()
            }
            else -> {
                owner.inAppLoaded = true
                if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                    // Only the first returned product is kept as the lifetime product; an empty
                    // list or a failed query leaves it null.
                    owner.lifetimeDetails = list.getOrNull(0)
                }
                owner.tryDeliver()
            }
        }
    }
}
