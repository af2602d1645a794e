package com.facebook.internal

import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import java.io.IOException

/** Argument checks of the bundled Facebook SDK (the app's own bundled class in this package). */
object u41e9_2 {
    /** Throws when the collection is empty or holds a null. */
    @JvmStatic
    fun 㾯(items: Collection<*>) {
        require(items.isNotEmpty()) { "Container cannot be empty" }
        require(items.none { it == null }) { "Container cannot contain null values" }
    }

    /**
     * The attribution identifiers of the device [context] runs on. Without Google Play services
     * (IOException) they hold no advertising id; any other failure of the lookup gives null.
     */
    @JvmStatic
    fun ች(context: Context): AttributionIdentifiers? = try {
        val info = AdvertisingIdClient.getAdvertisingIdInfo(context)
        AttributionIdentifiers(info.id, info.isLimitAdTrackingEnabled)
    } catch (e: IOException) {
        AttributionIdentifiers(null, false)
    } catch (e: Exception) {
        null
    }
}
