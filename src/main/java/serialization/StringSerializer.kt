package serialization

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer

/** The serializer of strings. */
object StringSerializer : KSerializer<String> by String.serializer()
