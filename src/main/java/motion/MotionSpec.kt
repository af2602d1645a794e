package motion

/** The animation spec of one animated dimension. */
interface MotionSpec
