package core.outcomes

import core.outcome.OutcomeFailure

object Outcomes {
    /** The outcome that stands for [exception] having been thrown. */
    @JvmStatic
    fun failureOf(exception: Throwable): Any = OutcomeFailure(exception)
}
