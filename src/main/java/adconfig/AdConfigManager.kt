package adconfig

/**
 * The follow-up ("second") ad after a full-screen ad closes: on while second ads are configured,
 * and counted per process.
 */
object AdConfigManager {
    val config = FollowUpConfig()

    class FollowUpConfig {
        /** Follow-up loads started in this process. */
        var count: Int = 0

        val isEnabled: Boolean
            get() = !app.ads.AdConfigManager.secondAds.isNullOrEmpty()
    }
}
