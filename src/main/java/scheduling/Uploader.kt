package scheduling

/** Uploads stored events to their backend, with what the runtime wires into it. */
class Uploader(
    @JvmField val contextProvider: Any?,
    @JvmField val registryProvider: Any?,
    @JvmField val storeProvider: Any?,
    @JvmField val scheduler: WorkScheduler,
    @JvmField val executorProvider: Any?,
    @JvmField val guardProvider: Any?,
    @JvmField val clientHealthProvider: Any?,
    @JvmField val kind: Int
)
