package com.facebook.internal

/** Argument checks of the bundled Facebook SDK (the app's own bundled class in this package). */
object u41e9_2 {
    /** Throws when the collection is empty or holds a null. */
    @JvmStatic
    fun 㾯(items: Collection<*>) {
        require(items.isNotEmpty()) { "Container cannot be empty" }
        require(items.none { it == null }) { "Container cannot contain null values" }
    }
}
