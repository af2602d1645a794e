/*
 * Holds a product's id and type as an immutable value pair.
 */
package app.billing

data class AppProduct(
    val id: String,
    val type: String
)
