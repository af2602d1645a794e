package pointer

/** Identifies a pointer by the id the input event gave it. */
data class PointerKey(@JvmField val id: Long)
