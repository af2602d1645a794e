package animation

/** An animated value of one or more float components (a position, a size, a colour...). */
class AnimVector(@JvmField val values: FloatArray) {
    val size: Int get() = values.size

    operator fun get(index: Int): Float = values[index]

    operator fun set(index: Int, value: Float) {
        values[index] = value
    }

    /** A vector of the same size with every component 0. */
    fun newVector(): AnimVector = AnimVector(FloatArray(values.size))
}
