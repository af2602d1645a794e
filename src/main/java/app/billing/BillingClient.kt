package app.billing

/**
 * The purchase records the app's billing client reported to the purchase logging, as their
 * original JSON, by product type.
 */
object BillingClient {
    private val records = HashMap<ProductType, ArrayList<String>>()

    @Synchronized
    fun store(type: ProductType, json: List<String>) {
        records[type] = ArrayList(json)
    }

    @Synchronized
    fun records(type: ProductType): ArrayList<String> = ArrayList(records[type] ?: emptyList())
}
