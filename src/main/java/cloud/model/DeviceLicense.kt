package cloud.model

import com.google.gson.annotations.SerializedName

/** The licence the receipt verifier grants for a purchase: valid until its expiry time. */
class DeviceLicense(
    @SerializedName("expires_date_ms") val expiresDateMs: Long
) {
    /** True while the expiry time lies ahead. */
    fun isActive(): Boolean = expiresDateMs > System.currentTimeMillis()
}
