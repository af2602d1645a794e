package scheduling

/** Reschedules the pending uploads once the runtime starts. */
class WorkInitializer(
    @JvmField val executorProvider: Any?,
    @JvmField val storeProvider: Any?,
    @JvmField val scheduler: WorkScheduler,
    @JvmField val guardProvider: Any?
)
