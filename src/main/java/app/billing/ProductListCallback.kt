/*
 * Turns a successful product query into a list of ProductPriceInfo, one per ProductDetails, and
 * assigns it to BillingHelper.pendingProducts, replacing any earlier list.
 */
package app.billing

import com.android.billingclient.api.ProductDetails
import subscription.ResultCallback

open class ProductListCallback : ResultCallback<List<ProductDetails>> {
    override fun onSuccess(list: List<ProductDetails>) {
        val arrayList = java.util.ArrayList<NetDiskView>(list.size)
        val it = list.iterator()
        while (it.hasNext()) {
            arrayList.add(ProductPriceInfo(it.next()))
        }
        BillingHelper.pendingProducts = arrayList
    }

    override fun onError(msg: String) {
    }
}
