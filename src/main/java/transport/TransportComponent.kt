package transport

/**
 * The event-transport runtime's component: the providers it wires (executor, application context,
 * backend registry, schema, event store and the runtime itself), each created once and shared.
 */
class TransportComponent {
    @JvmField var executorProvider: Any? = null
    @JvmField var contextProvider: Any? = null
    @JvmField var registryProvider: Any? = null
    @JvmField var schemaProvider: Any? = null
    @JvmField var storeProvider: Any? = null
    @JvmField var runtimeProvider: Any? = null
}
