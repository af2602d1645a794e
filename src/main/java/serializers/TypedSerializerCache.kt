package serializers

import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlinx.serialization.KSerializer

/** Serializers of generic classes, looked up by class and type arguments, each result computed once. */
interface TypedSerializerCache {
    fun typedSerializer(key: KClass<Any>, types: ArrayList<KType>): Result<KSerializer<Any?>?>
}
