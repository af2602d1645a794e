package scheduling

/** Creates the event-transport runtime from its scheduler, uploader and initializer. */
class RuntimeFactory(@JvmField val scheduling: Any?, @JvmField val uploader: Uploader, @JvmField val initializer: WorkInitializer)
