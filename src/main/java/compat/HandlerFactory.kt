package compat

/** Makes handlers (an async one with createAsync): AndroidX's HandlerCompat. */
typealias HandlerFactory = androidx.core.os.HandlerCompat
