/*
 * Immutable record of a subscription's sku, type, method, source and uid.
 */
package app.billing

data class AppSubInfo(
    val skuId: String,
    val type: String,
    val method: String,
    val source: String,
    val uid: String
)
