/*
 * Supplies a new empty ArrayList on each call, whichever of the two shared instances is used, so
 * callers never share a list.
 */
package app.player.adapter

internal class ArrayListFactory(private val kind: Int) : () -> ArrayList<Any?> {
    companion object {
        val EMPTY_LIST_FACTORY = ArrayListFactory(0)
        val MUTABLE_LIST_FACTORY = ArrayListFactory(1)
    }

    override fun invoke(): ArrayList<Any?> {
        return when (kind) {
            0 -> ArrayList()
            else -> ArrayList()
        }
    }
}
