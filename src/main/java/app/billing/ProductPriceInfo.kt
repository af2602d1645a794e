/*
 * Wraps a Play Billing ProductDetails to give the prices a premium screen shows. Subscription
 * prices are read from the first pricing phase of the first offer, and one-time prices from the
 * one-time offer; any missing part yields "" or 0 instead of an exception. getLocalPrice builds a
 * reference price: a fixed amount for five known currencies, or else the real price scaled up by a
 * per-product ratio, formatted through a CurrencyFormatter built from the product's currency code.
 */
package app.billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import lazyinit.LazyFactory

/**
 * 产品信息扩展
 */
class ProductPriceInfo(val productDetails: ProductDetails) :
    NetDiskView {

    /**
     * The formatter is built from getCurrencyCode(), so a product with no readable offer gets a
     * formatter for "".
     */
    private val priceFormatter = LazyFactory.create {
        CurrencyFormatter(getCurrencyCode())
    }

    fun getPriceFormatter(): CurrencyFormatter = priceFormatter.getValue() as CurrencyFormatter

    fun getProductId2(): String = productDetails.productId

    /** The product id, as the premium dialog's buy button reads it. */
    val productId: String get() = getProductId2()

    /** The reference price the dialog strikes through (see [getLocalPrice]). */
    val formatPrice: String get() = getLocalPrice()

    /**
     * Both lookups take index 0; an empty offer or phase list throws inside the try, which prints
     * the error and gives null rather than crashing.
     */
    fun getPricingPhase(): ProductDetails.PricingPhase? {
        val offerDetails = try {
            productDetails.subscriptionOfferDetails?.get(0)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

        return try {
            offerDetails?.pricingPhases?.pricingPhaseList?.get(0)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * 原生价格字符串
     */
    fun getFormattedPrice(): String {
        // Subscriptions read the first pricing phase; every other product type is treated as a
        // one-time purchase, and no price found gives "".
        return if (productDetails.productType == BillingClient.ProductType.SUBS) {
            getPricingPhase()?.formattedPrice ?: ""
        } else {
            try {
                productDetails.oneTimePurchaseOfferDetails
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }?.formattedPrice ?: ""
        }
    }


    /**
     * Uses the same source as getFormattedPrice for each product type, returning "" when no
     * currency code is present.
     */
    fun getCurrencyCode():String{
        return if (productDetails.productType == BillingClient.ProductType.SUBS) {
            getPricingPhase()?.priceCurrencyCode
        } else {
            try {
                productDetails.oneTimePurchaseOfferDetails
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }?.priceCurrencyCode
        }?: ""
    }
    /**
     * Weekly ids are matched through BillingHelper, while the yearly and permanent ids are
     * compared as exact strings; any other id returns "".
     */
    fun getLocalPrice(): String {
        val currency = getCurrencyCode()
        val productId = getProductId2()

        // 周订阅
        if (BillingHelper.isWeeklyProductId(productId)) {
            when (currency) {
                "USD" -> return getPriceFormatter().formatDecimal(2.99)
                "SAR" -> return getPriceFormatter().formatDecimal(9.59)
                "EGP" -> return getPriceFormatter().formatDecimal(79.99)
                "IDR" -> return getPriceFormatter().formatWhole(35000L)
                "IQD" -> return getPriceFormatter().formatWhole(2900L)
            }
            // 其他币种：由实际价格 × 10 / 9 推算
            val defaultPrice = getPricingPhase()?.priceAmountMicros ?: 0L
            // Weekly fallback: priceAmountMicros 4,990,000 gives 4.99 × 10 / 9 ≈ 5.54, truncated
            // to 5 by toLong before formatting; no pricing phase gives 0.
            return getPriceFormatter().formatWhole((defaultPrice / 1E06f * 10 / 9).toLong())
        }

        // 年订阅
        if ("iplayer_premium_yearly" == productId) {
            when (currency) {
                "USD" -> return getPriceFormatter().formatDecimal(24.99)
                "SAR" -> return getPriceFormatter().formatDecimal(109.59)
                "EGP" -> return getPriceFormatter().formatDecimal(899.99)
                "IDR" -> return getPriceFormatter().formatWhole(390000L)
                "IQD" -> return getPriceFormatter().formatWhole(33000L)
            }
            // 其他币种：由实际价格 × 10 / 8 推算
            val defaultPrice = getPricingPhase()?.priceAmountMicros ?: 0L
            // Yearly fallback uses a 10 / 8 ratio: 19,990,000 micros gives 19.99 × 10 / 8 ≈ 24.99,
            // truncated to 24.
            return getPriceFormatter().formatWhole((defaultPrice / 1E06f * 10 / 8).toLong())
        }

        // 永久订阅
        if ("lplayer_premium_permanent" == productId) {
            when (currency) {
                "USD" -> return getPriceFormatter().formatDecimal(59.99)
                "SAR" -> return getPriceFormatter().formatDecimal(189.99)
                "EGP" -> return getPriceFormatter().formatDecimal(1499.99)
                "IDR" -> return getPriceFormatter().formatWhole(670000L)
                "IQD" -> return getPriceFormatter().formatWhole(56000L)
            }
            // 其他币种：由实际价格 × 10 / 7 推算
            val defaultPrice = try {
                // The permanent product is a one-time purchase, so its price comes from the
                // one-time offer, not a pricing phase.
                productDetails.oneTimePurchaseOfferDetails
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }?.priceAmountMicros ?: 0L
            // Permanent fallback uses a 10 / 7 ratio: 49,990,000 micros gives 49.99 × 10 / 7 ≈
            // 71.41, truncated to 71.
            return getPriceFormatter().formatWhole((defaultPrice / 1E06f * 10 / 7).toLong())
        }

        return ""
    }
}
