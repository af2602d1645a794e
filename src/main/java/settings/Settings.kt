package settings

import com.facebook.internal.u413c_2

/**
 * Crash-reporting settings: valid until expiresAt (ms), the session limits, the features, and
 * the on-demand upload rate (per minute) with its back-off base and step (seconds).
 */
data class Settings(
    val expiresAt: Long,
    val session: u413c_2,
    val features: FeatureFlags,
    val onDemandUploadRate: Double,
    val onDemandBackoffBase: Double,
    val onDemandBackoffStep: Int
)
