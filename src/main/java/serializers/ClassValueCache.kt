package serializers

import app.adapters.MultiHandler
import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClass
import kotlinx.serialization.KSerializer

/**
 * The per-class entries of a class serializer cache ([owner], kind 9): an entry is computed with
 * the owner's function on first use and kept.
 */
class ClassValueCache(private val owner: MultiHandler) {
    private val entries = ConcurrentHashMap<Class<*>, SerializerEntry>()

    fun get(type: Class<*>): SerializerEntry = entries.getOrPut(type) {
        @Suppress("UNCHECKED_CAST")
        val compute = owner.first as (KClass<*>) -> KSerializer<*>?
        SerializerEntry(compute(type.kotlin))
    }
}
