package rows

/** Lets go of objects it is given back. */
interface VideoRow {
    fun discard(obj: Any?)
}
