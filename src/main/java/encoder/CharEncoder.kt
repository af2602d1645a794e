package encoder

import androidx.core.app.u3676_2

/** One Data Matrix encodation: encodes the message of [context] from its position on. */
interface CharEncoder {
    fun encode(context: u3676_2)
}
