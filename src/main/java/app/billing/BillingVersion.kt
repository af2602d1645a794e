package app.billing

/** Which Play Billing library generation the app's billing client comes from. */
enum class BillingVersion {
    NONE,
    V1,
    V2_V4,
    V5_V7,
}
