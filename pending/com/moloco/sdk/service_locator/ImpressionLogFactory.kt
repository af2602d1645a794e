/*
 * Returns a new ImpressionLogger constructed from u127d_2.ች(null) each time it is invoked.
 */
package com.moloco.sdk.service_locator

import android.support.v4.media.session.u127d_2
import com.moloco.sdk.internal.ilrd.ImpressionLogger

object ImpressionLogFactory : () -> ImpressionLogger {
    override fun invoke(): ImpressionLogger {
        return ImpressionLogger(u127d_2.ች(null))
    }
}
