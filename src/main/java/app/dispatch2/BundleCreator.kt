package app.dispatch2

import android.os.Bundle

/** Rebuilds a [Bundleable] from the Bundle it was stored in. */
interface BundleCreator {
    fun parseBundle(bundle: Bundle): Bundleable
}
