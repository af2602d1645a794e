package app.billing

/** A Play Billing product type, by the code the billing library takes. */
enum class ProductType(@JvmField val code: String) {
    INAPP("inapp"),
    SUBS("subs"),
}
