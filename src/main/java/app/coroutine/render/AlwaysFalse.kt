package app.coroutine.render

/**
 * Stateless singleton, so every caller shares one instance that returns false.
 */
object AlwaysFalse : () -> Boolean {
    override fun invoke(): Boolean {
        return false
    }
}
