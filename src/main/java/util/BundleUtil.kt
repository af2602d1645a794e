package util

import android.os.Bundle
import app.dispatch2.BundleCreator

/** Rebuilds stored objects from Bundles. */
object BundleUtil {
    /** Rebuilds one object per Bundle, in list order, with [creator]. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> fromBundleList(creator: BundleCreator, list: List<Bundle>): List<T> =
        list.map { creator.parseBundle(it) as T }
}
