package app.geometry

/** A 2-D offset with both coordinates packed into one Long (x in the upper 32 bits). */
@JvmInline
value class PackedOffset(val packed: Long) {
    val x: Float get() = Float.fromBits((packed shr 32).toInt())
    val y: Float get() = Float.fromBits(packed.toInt())
}
