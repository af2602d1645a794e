package com.facebook.internal

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import org.json.JSONException
import org.json.JSONObject

/**
 * Helpers of the bundled Facebook SDK (the app's own bundled class in this package): whether the
 * app limited data use, and hex digests.
 */
object u133d_2 {
    /**
     * True when the data-processing options the app set for the SDK (preference file
     * "com.facebook.sdk.DataProcessingOptions", key "data_processing_options") name "LDU" (limited
     * data use); reports are then not sent.
     */
    @JvmStatic
    fun ῴ(): Boolean {
        val stored = com.facebook.FacebookSdkSettings.applicationContext()
            .getSharedPreferences("com.facebook.sdk.DataProcessingOptions", 0)
            .getString("data_processing_options", null) ?: return false
        return try {
            val options = JSONObject(stored).getJSONArray("data_processing_options")
            (0 until options.length()).any { options.getString(it).equals("ldu", ignoreCase = true) }
        } catch (e: JSONException) {
            false
        }
    }

    /** The lowercase hex digest of [bytes] with [algorithm] ("MD5", "SHA-1"...), or null when the algorithm is unknown. */
    @JvmStatic
    fun 㣑(algorithm: String, bytes: ByteArray): String? {
        val digest = try {
            MessageDigest.getInstance(algorithm)
        } catch (e: NoSuchAlgorithmException) {
            return null
        }
        digest.update(bytes)
        return digest.digest().joinToString("") { String.format("%02x", it) }
    }
}
