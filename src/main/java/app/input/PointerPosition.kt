package app.input

/** A pointer position: x's float bits in the high 32 bits of packedValue, y's in the low 32. */
class PointerPosition(@JvmField val packedValue: Long)
