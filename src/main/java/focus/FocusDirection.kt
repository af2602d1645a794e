package focus

/**
 * The directions focus can move in, as ints: 1 next, 2 previous, 3 left, 4 right, 5 up, 6 down,
 * 7 enter (into the focused node), 8 exit (to its parent).
 */
object FocusDirection {
    @JvmStatic
    fun matches(direction: Int, other: Int): Boolean = direction == other
}
