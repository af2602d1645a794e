package saver

/**
 * The registration of valueProvider under key in registry; unregister removes it (and the key,
 * once it has no providers left).
 */
class ChannelItemBinding(
    val registry: RestorableRegistry,
    val key: String,
    val valueProvider: () -> Any?,
) : SaveableStateRegistry.Entry {
    override fun unregister() {
        val providers = registry.registered[key] ?: return
        providers.remove(valueProvider)
        if (providers.isEmpty()) registry.registered.remove(key)
    }
}
