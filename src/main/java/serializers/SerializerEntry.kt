package serializers

import kotlinx.serialization.KSerializer

/** The serializer computed for a class, null when it has none. */
class SerializerEntry(@JvmField val serializer: KSerializer<*>?)
