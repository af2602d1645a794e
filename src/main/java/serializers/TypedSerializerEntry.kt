package serializers

import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KType
import kotlinx.serialization.KSerializer

/** The serializers computed for one generic class, by type arguments. */
class TypedSerializerEntry {
    @JvmField
    val byTypes = ConcurrentHashMap<List<KType>, Result<KSerializer<Any?>?>>()
}
