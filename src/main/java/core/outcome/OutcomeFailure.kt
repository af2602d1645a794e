package core.outcome

import java.io.Serializable

/** The failed outcome of an operation, holding what it threw. */
class OutcomeFailure(@JvmField val exception: Throwable) : Serializable {
    override fun equals(other: Any?): Boolean = other is OutcomeFailure && exception == other.exception
    override fun hashCode(): Int = exception.hashCode()
    override fun toString(): String = "Failure($exception)"
}
