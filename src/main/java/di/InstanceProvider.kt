package di

import inject.ValueProvider

/** Provides one instance given at construction. */
class InstanceProvider(@JvmField val instance: Any?) : ValueProvider<Any?> {
    override fun get(): Any? = instance
}
