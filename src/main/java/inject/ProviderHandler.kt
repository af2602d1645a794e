package inject

/** Told when a deferred value becomes available, with the provider that now gives it. */
fun interface ProviderHandler<T> {
    fun onAvailable(provider: ValueProvider<T>)
}
