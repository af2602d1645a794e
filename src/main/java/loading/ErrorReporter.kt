package loading

import java.io.IOException

/** Throws the error that stopped loading, if there is one. */
interface ErrorReporter {
    @Throws(IOException::class)
    fun maybeThrowError()
}
