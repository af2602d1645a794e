package serializers

import kotlin.reflect.KClass
import kotlinx.serialization.KSerializer

/** Serializers looked up by class, each computed once. */
interface ClassSerializerCache {
    fun serializer(key: KClass<*>): KSerializer<*>?
}
