package io.bidmachine

/**
 * An item the bundled BidMachine SDK hands to its [ua27_2] consumers (the app's own bundled class
 * in this package).
 */
class u34a1_2 {
    /** A consumer of [u34a1_2] items. */
    class ua27_2 {
        companion object {
            /** The SDK's lazily made text describing [item] reaching [consumer]. */
            @JvmStatic
            fun 䇩(consumer: ua27_2?, item: u34a1_2?): Any? = "$consumer received $item"
        }
    }
}
