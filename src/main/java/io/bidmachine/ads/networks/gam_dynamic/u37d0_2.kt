package io.bidmachine.ads.networks.gam_dynamic

/**
 * An ad of BidMachine's dynamic Google Ad Manager adapter (the app's own bundled class in this
 * package).
 */
class u37d0_2 {
    companion object {
        /** The SDK's lazily made text describing [event] of [ad]. */
        @JvmStatic
        fun 㐈(ad: u37d0_2?, event: String?): Any? = "$ad: $event"
    }
}
