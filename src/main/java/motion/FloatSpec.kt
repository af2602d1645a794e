package motion

/** A spring for one float dimension: damping ratio, stiffness and the distance that counts as settled. */
class FloatSpec(
    @JvmField val dampingRatio: Float,
    @JvmField val stiffness: Float,
    @JvmField val visibilityThreshold: Float
) : MotionSpec
