package serialization

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable

/** [serializer] that also takes null. */
@Suppress("UNCHECKED_CAST")
class NullableSerializer(serializer: KSerializer<*>) :
    KSerializer<Any?> by (serializer as KSerializer<Any>).nullable
