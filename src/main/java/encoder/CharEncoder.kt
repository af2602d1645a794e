package encoder

import androidx.core.app.EncoderContext

/** One Data Matrix encodation: encodes the message of [context] from its position on. */
interface CharEncoder {
    fun encode(context: EncoderContext)
}
