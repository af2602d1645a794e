package accounts

import appprefs.PrefsConfig

/**
 * The operation accounts last handed over to be saved, and the store their sets are saved to (the
 * app's main preferences, resolved on first use).
 */
object AccountCache {
    @JvmField
    @Volatile
    var accounts: List<*> = emptyList<Any>()

    @JvmField
    val store: Lazy<PrefsConfig> = lazy { PrefsConfig.defaultStore }
}
