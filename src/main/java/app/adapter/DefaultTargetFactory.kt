package app.adapter

/** The target of a dispatcher kind that needs no state of its own: a fresh object its callbacks can lock on. */
object DefaultTargetFactory {
    @JvmStatic
    fun create(): Any = Any()
}
