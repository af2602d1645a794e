package adconfig

/**
 * The premium popup after a full-screen ad closes: on once the plans it offers (weekly, yearly,
 * lifetime) have come from Play Billing, and counted per process.
 */
object AdConfigManager {
    val config = FollowUpConfig()

    class FollowUpConfig {
        /** Popups opened in this process. */
        var count: Int = 0

        val isEnabled: Boolean
            get() = app.billing.BillingHelper.pendingProducts.size == 3
    }
}
