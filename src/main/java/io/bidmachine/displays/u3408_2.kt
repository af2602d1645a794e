package io.bidmachine.displays

import io.bidmachine.utils.BMError

/** An ad display of the bundled BidMachine SDK (the app's own bundled class in this package). */
class u3408_2 {
    /** One placement of the display. */
    class u1ec7_2 {
        companion object {
            /** The SDK's lazily made text describing [error] of [placement]. */
            @JvmStatic
            fun ਧ(placement: u1ec7_2?, error: BMError?): Any? = "$placement failed: ${error?.message}"
        }
    }
}
