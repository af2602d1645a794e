package motion

/** Gives the spec that animates dimension [index] of a value. */
interface MotionSpecSource {
    fun get(index: Int): MotionSpec
}
