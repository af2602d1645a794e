package app.coroutine.timing

/**
 * Default factory of the delay timer that DelayHolder provides: a new coroutine-based DelayLambda.
 */
object DelayConfig : () -> DelayTimer {
    override fun invoke(): DelayTimer = DelayLambda()
}
