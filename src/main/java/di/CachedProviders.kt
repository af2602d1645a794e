package di

/** Wraps a provider so that what it provides is created once and then shared by every consumer. */
class CachedProviders private constructor(@JvmField val source: Any?) {
    @Volatile
    @JvmField
    var cached: Any? = null

    companion object {
        /** The shared form of [provider]; a provider that is shared already is returned as it is. */
        @JvmStatic
        fun of(provider: Any?): Any? = if (provider is CachedProviders) provider else CachedProviders(provider)
    }
}
