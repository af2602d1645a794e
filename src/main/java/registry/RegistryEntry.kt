package registry

/** One registered component in a host's registry; held by the holder that registers it. */
interface RegistryEntry
