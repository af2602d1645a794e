package parsing

import java.io.IOException

/** A protocol message that cannot be parsed. */
class MalformedMessageException private constructor(message: String?, cause: Throwable?) : IOException(message, cause) {
    companion object {
        @JvmStatic
        fun create(cause: Throwable?, message: String?): MalformedMessageException = MalformedMessageException(message, cause)
    }
}
