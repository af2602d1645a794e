package codec

import java.io.IOException

/** A transport channel for a stream's packets could not be opened. */
class CodecException(message: String, cause: Throwable?) : IOException(message, cause)
