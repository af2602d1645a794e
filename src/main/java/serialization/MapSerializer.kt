package serialization

import kotlinx.serialization.KSerializer

/** The serializer of maps whose keys go through [keySerializer] and values through [valueSerializer]. */
@Suppress("UNCHECKED_CAST")
class MapSerializer(
    keySerializer: KSerializer<*>,
    valueSerializer: KSerializer<*>,
    @JvmField val kind: Int,
) : KSerializer<Map<Any?, Any?>> by kotlinx.serialization.builtins.MapSerializer(
    keySerializer as KSerializer<Any?>,
    valueSerializer as KSerializer<Any?>,
)
